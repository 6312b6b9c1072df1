/*
 * Rebuilds NinePatchInfo from a Parcel: createFromParcel delegates to create, which calls the
 * NinePatchInfo(Parcel) constructor, while newArray returns an empty-slotted array of the
 * requested length.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class NinePatchInfoCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final NinePatchInfo create(Parcel parcel) {
		return new NinePatchInfo(parcel);
	}

	public final NinePatchInfo[] createArray(int size) {
		return new NinePatchInfo[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}
}
