package com.didi.sdk.business.api;

import android.os.Build;

/**
 * The device the app runs on. Read as {@code Device.instance}.
 */
public final class Device {
    public static final Device instance = new Device();

    private Device() {
    }

    public String getModel() {
        // Fixed for the life of the process, so it is read on each call.
        return Build.MODEL;
    }
}
