package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Creator for AppID; rebuilds it through the AppID(Parcel) constructor.
 */
final class AppIDCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return new AppID(parcel);
	}

	@Override
	public final Object[] newArray(int size) {
		// The new array holds size nulls until the caller fills it.
		return new AppID[size];
	}
}
