package com.kf.universal.base.log;

import android.util.Log;

/**
 * Log lines of the pay code: d for debug, fi for info.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    /**
     * Info level, unlike d; neither method filters or shortens msg.
     */
    public static void fi(String tag, String msg) {
        Log.i(tag, msg);
    }
}
