/*
 * Rebuilds TransactionDetail objects from a Parcel through their Parcel constructor and allocates
 * typed arrays for Parcelable unmarshalling; newArray simply delegates to
 * newTransactionDetailArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator<TransactionDetail> {
    public TransactionDetail createFromParcel(Parcel in) {
        return new TransactionDetail(in);
    }

    public TransactionDetail[] newTransactionDetailArray(int size) {
        return new TransactionDetail[size];
    }

    @Override
    public TransactionDetail[] newArray(int size) {
        return newTransactionDetailArray(size);
    }
}
