/*
 * Carries an app id and key pair between Android processes as a Parcelable, with getters and
 * setters for local changes. writeToParcel writes appId then appKey, and the Parcel constructor
 * reads them back in that same order, so the two must stay in step.
 */
package com.unionpay.tsmservice.mi;

import android.os.Parcel;
import android.os.Parcelable;

public class AppID implements Parcelable{
	String appId = "";
	String appKey = "";
	
	public AppID(Parcel source) {
		appId = source.readString();
		appKey = source.readString();
	}

	public AppID(String appId, String appKey) {
		this.appId = appId;
		this.appKey = appKey;
	}

	public int describeContents() {
		return 0;
	}

	public String getAppId() {
		return appId;
	}

	public void setAppId(String appId) {
		this.appId = appId;
	}

	public String getAppKey() {
		return appKey;
	}

	public void setAppKey(String appKey) {
		this.appKey = appKey;
	}

	public static final Parcelable.Creator CREATOR
			= new AppIDCreator();

	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(appId);
		dest.writeString(appKey);
	}
}
