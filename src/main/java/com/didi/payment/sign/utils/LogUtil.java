package com.didi.payment.sign.utils;

import android.util.Log;

/**
 * Log lines of the sign code.
 */
public class LogUtil {

    public static void d(String tag, String msg) {
        // Goes to logcat at debug level under the caller's tag.
        Log.d(tag, msg);
    }
}
