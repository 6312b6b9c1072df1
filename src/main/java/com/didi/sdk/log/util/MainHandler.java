/*
 * Holds one Handler bound to the main looper so code on any thread can post, delay, replace or
 * cancel runnables that then run on the main thread. The posting methods return false and
 * removeCallbacks does nothing when the handler is null. postDelayedReplacing tags its posts with
 * the shared token, so each call cancels only the earlier tagged post of the same runnable.
 */
package com.didi.sdk.log.util;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public class MainHandler {

    public static boolean post(Runnable r) {
        if (handler == null) {
            return false;
        }

        return handler.post(r);
    }

    public static boolean postDelayed(Runnable r, long delayMillis) {
        if (handler == null) {
            return false;
        }

        return handler.postDelayed(r, delayMillis);
    }

    public static Handler getHandler() {
        return handler;
    }

    public static boolean postDelayedReplacing(Runnable r, long delayMillis) {
        if (handler == null) {
            return false;
        }

        // Posts are tagged with token so a pending post of r from this method is dropped first.
        handler.removeCallbacks(r, token);
        return handler.postAtTime(r, token, SystemClock.uptimeMillis() + delayMillis);
    }

    public static void removeCallbacks(Runnable r) {
        if (handler == null) {
            return;
        }

        // Drops every pending post of r, including ones tagged with the token.
        handler.removeCallbacks(r);
    }

    private static Handler handler = new Handler(Looper.getMainLooper());

    private static Object token = new Object();
}
