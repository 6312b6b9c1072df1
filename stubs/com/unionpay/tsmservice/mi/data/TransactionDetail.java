// Stand-in for the UnionPay TSM SDK's TransactionDetail parcel data; it carries nothing of its own.
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

public class TransactionDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new TransactionDetailCreator();

    public TransactionDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
