/*
 * Rebuilds UpdateInfo objects from a Parcel through their Parcel constructor and allocates typed
 * arrays; newArray delegates to newUpdateInfoArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class UpdateInfoCreator implements Parcelable.Creator<UpdateInfo> {
    public UpdateInfo createFromParcel(Parcel in) {
        return new UpdateInfo(in);
    }

    public UpdateInfo[] newUpdateInfoArray(int size) {
        return new UpdateInfo[size];
    }

    @Override
    public UpdateInfo[] newArray(int size) {
        return newUpdateInfoArray(size);
    }
}
