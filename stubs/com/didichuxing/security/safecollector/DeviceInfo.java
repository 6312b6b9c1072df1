// Stand-in for the security device-info collector: reads the values from android.os.Build and
// the process state, in both the getter and the short forms that the callers use.
package com.didichuxing.security.safecollector;

import android.app.ActivityManager;
import android.os.Build;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    public static String getModel() {
        return Build.MODEL == null ? "" : Build.MODEL;
    }

    public static String model() {
        return getModel();
    }

    public static String brand() {
        return Build.BRAND == null ? "" : Build.BRAND;
    }

    public static String osVersion() {
        return Build.VERSION.RELEASE == null ? "" : Build.VERSION.RELEASE;
    }

    /** True when this process shows no foreground screen. */
    public static boolean isBackground() {
        ActivityManager.RunningAppProcessInfo info = new ActivityManager.RunningAppProcessInfo();
        ActivityManager.getMyMemoryState(info);
        return info.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
    }
}
