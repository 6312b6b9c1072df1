package com.peltelin.driver.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.didi.sdk.business.api.AppContextProvider;

/**
 * Facts of the installed app, read once at start.
 */
public final class DriverUtils {
    /**
     * Volatile so a value set by init() is seen on every thread; empty until init() runs, never
     * null.
     */
    private static volatile String versionName = "";

    private DriverUtils() {
    }

    /**
     * Takes the context from AppContextProvider, so that must hold one first; a missing package or
     * version name leaves the value empty.
     */
    public static void init() {
        Context context = AppContextProvider.getInstance().getContext();
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            versionName = info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            versionName = "";
        }
    }

    public static String getVersionName() {
        return versionName;
    }
}
