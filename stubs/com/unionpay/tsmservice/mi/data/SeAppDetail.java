// Stand-in for the UnionPay TSM SDK's SeAppDetail parcel data; it carries nothing of its own.
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

public class SeAppDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new SeAppDetailCreator();

    public SeAppDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
