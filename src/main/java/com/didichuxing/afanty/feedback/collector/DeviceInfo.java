package com.didichuxing.afanty.feedback.collector;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.didichuxing.omega.sdk.feedback.util.SwarmUtil;

/**
 * The app and OS the feedback comes from.
 */
public class DeviceInfo {

    /**
     * Null on any failure, so each getter below has a fallback.
     */
    private static PackageInfo packageInfo() {
        Context context = SwarmUtil.getApplication();
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    public static String getAppName() {
        Context context = SwarmUtil.getApplication();
        return String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager()));
    }

    public static String getAppVersion() {
        PackageInfo info = packageInfo();
        // Empty when the package info or its versionName is missing.
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static long getAppVersionCode() {
        PackageInfo info = packageInfo();
        // 0 when the package info can't be read.
        return info == null ? 0 : info.getLongVersionCode();
    }

    public static String getOsVersion() {
        // The user-visible release, e.g. "13", not the API level.
        return Build.VERSION.RELEASE;
    }

    public static String getModel() {
        return Build.MODEL;
    }

    public static String getBuildId() {
        return Build.ID;
    }
}
