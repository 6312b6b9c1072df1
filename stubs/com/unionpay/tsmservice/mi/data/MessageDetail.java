// Stand-in for the UnionPay TSM SDK's MessageDetail parcel data; it carries nothing of its own.
package com.unionpay.tsmservice.mi.data;

import android.os.Parcel;
import android.os.Parcelable;

public class MessageDetail implements Parcelable {
    public static final Parcelable.Creator CREATOR = new MessageDetailCreator();

    public MessageDetail(Parcel in) {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
