// Stand-in for the security collector SDK's system info: package name and device model.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getModel() {
        return Build.MODEL;
    }
}
