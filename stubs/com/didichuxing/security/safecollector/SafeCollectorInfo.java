// Stand-in for the security collector SDK: app facts.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class SafeCollectorInfo {
    private SafeCollectorInfo() {
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
