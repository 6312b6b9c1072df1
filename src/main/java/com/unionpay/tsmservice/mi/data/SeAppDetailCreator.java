/*
 * Creator for SeAppDetail: createFromParcel calls create, which builds a SeAppDetail from the
 * Parcel, and newArray returns a SeAppDetail array of the requested size with every slot null.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final SeAppDetail create(Parcel parcel) {
		return new SeAppDetail(parcel);
	}

	public final SeAppDetail[] createArray(int size) {
		return new SeAppDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}
}
