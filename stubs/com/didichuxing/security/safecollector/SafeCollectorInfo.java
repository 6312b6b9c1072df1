// Stand-in for the security collector SDK's info facade (no registry serves it): read from the
// Context and android.os.Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class SafeCollectorInfo {
    private SafeCollectorInfo() {
    }

    public static String getPackageName(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }
}
