/*
 * Creator for UpdateInfo: createFromParcel forwards the Parcel through create to the
 * UpdateInfo(Parcel) constructor, and newArray returns a null-filled UpdateInfo array of the given
 * size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final UpdateInfo create(Parcel parcel) {
		return new UpdateInfo(parcel);
	}

	public final UpdateInfo[] createArray(int size) {
		return new UpdateInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}
}
