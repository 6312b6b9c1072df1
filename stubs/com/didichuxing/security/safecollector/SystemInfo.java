// Stand-in for the security collector SDK: system facts.
package com.didichuxing.security.safecollector;

import android.content.Context;

public final class SystemInfo {
    private SystemInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getModel() {
        return DeviceInfo.getModel();
    }
}
