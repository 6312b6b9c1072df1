/*
 * Writes to android.util.Log at verbose, info, debug and error level, but only when
 * Utils.isFeatureOn() is true, which the shown code always returns. Overloads without a tag use
 * the fixed SecurityChecker tag, and error without a Throwable passes null through to Log.e.
 */
package com.didichuxing.tracklib.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "SecurityChecker";

    public static void verbose(String msg) {
        verbose(TAG, msg);
    }

    public static void verbose(String tag, String msg) {
        if (Utils.isFeatureOn()) {
            Log.v(tag, msg);
        }
    }

    public static void info(String msg) {
        info(TAG, msg);
    }

    public static void info(String tag, String msg) {
        if (Utils.isFeatureOn()) {
            Log.i(tag, msg);
        }
    }

    public static void debug(String msg) {
        debug(TAG, msg);
    }

    public static void debug(String tag, String msg) {
        if (Utils.isFeatureOn()) {
            Log.d(tag, msg);
        }
    }

    public static void error(String tag, String msg) {
        error(tag, msg, null);
    }

    public static void error(String tag, String msg, Throwable tr) {
        if (Utils.isFeatureOn()) {
            Log.e(tag, msg, tr);
        }
    }

}
