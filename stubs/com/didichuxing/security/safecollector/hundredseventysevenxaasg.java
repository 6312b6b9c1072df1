// Stand-in for the security collector SDK's device facts (no registry serves it): read from the
// Context and android.os.Build.
package com.didichuxing.security.safecollector;

import android.content.Context;
import android.os.Build;

public final class hundredseventysevenxaasg {
    private hundredseventysevenxaasg() {
    }

    /** The app's package name. */
    public static String hundredseventysevennxgwsi(Context context) {
        return context == null ? "" : context.getPackageName();
    }

    /** The phone's model. */
    public static String hundredseventysevenvnlfbm(Context context) {
        return Build.MODEL;
    }
}
