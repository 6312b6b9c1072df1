// Stand-in for the navigation engine SDK's log (no registry serves it): writes to logcat.
package com.didi.hawaii.log;

import android.util.Log;

public final class HWLog {
    private HWLog() {
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void log(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }
}
