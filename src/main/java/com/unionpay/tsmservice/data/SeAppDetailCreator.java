/*
 * Rebuilds SeAppDetail objects from a Parcel through their Parcel constructor and allocates typed
 * arrays for Android Parcelable unmarshalling; newArray delegates to newSeAppDetailArray.
 */
package com.unionpay.tsmservice.data;

import android.os.Parcel;
import android.os.Parcelable;

final class SeAppDetailCreator implements Parcelable.Creator<SeAppDetail> {
    public SeAppDetail createFromParcel(Parcel in) {
        return new SeAppDetail(in);
    }

    public SeAppDetail[] newSeAppDetailArray(int size) {
        return new SeAppDetail[size];
    }

    @Override
    public SeAppDetail[] newArray(int size) {
        return newSeAppDetailArray(size);
    }
}
