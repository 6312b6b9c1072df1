package com.didi.nav.sdk.common.utils;

import android.util.Log;

/**
 * The navigation SDK's log.
 */
public final class NavLog {
    private NavLog() {
    }

    public static void d(String tag, String message) {
        // String.valueOf turns a null message into "null", since Log rejects a null message.
        Log.d(tag, String.valueOf(message));
    }
}
