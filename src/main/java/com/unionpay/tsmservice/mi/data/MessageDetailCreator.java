/*
 * Parcelable.Creator for MessageDetail: createFromParcel passes the Parcel to the
 * MessageDetail(Parcel) constructor through create, and newArray returns an all-null array of the
 * given size.
 */
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

final class MessageDetailCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		return create(parcel);
	}

	public final MessageDetail create(Parcel parcel) {
		return new MessageDetail(parcel);
	}

	public final MessageDetail[] createArray(int size) {
		return new MessageDetail[size];
	}

	@Override
	public final Object[] newArray(int size) {
		return createArray(size);
	}
}
