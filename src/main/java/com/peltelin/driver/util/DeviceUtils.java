package com.peltelin.driver.util;

import android.os.Build;

/**
 * Facts of the device the app runs on.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    /**
     * The background voice prompt is meant for Android Q and later, which limit what an app in the
     * background may do; older systems do not get it.
     */
    public static boolean isBackgroundTtsUnsupported() {
        // True below API 29 (Q); Q and later return false.
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.Q;
    }
}
