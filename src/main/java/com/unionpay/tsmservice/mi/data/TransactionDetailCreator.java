/*
 * Turns a Parcel back into a TransactionDetail: createFromParcel hands it through create to the
 * TransactionDetail(Parcel) constructor, and newArray allocates a TransactionDetail array of the
 * given size, every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class TransactionDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final TransactionDetail create(Parcel parcel) {
		return new TransactionDetail(parcel);
	}

	public final TransactionDetail[] createArray(int size) {
		return new TransactionDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}
}
