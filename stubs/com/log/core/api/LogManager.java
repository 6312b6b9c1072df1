// Stand-in for the platform log SDK's manager: writes tagged lines to logcat.
package com.log.core.api;

import android.util.Log;

public final class LogManager {
    private static final LogManager INSTANCE = new LogManager();

    private LogManager() {
    }

    public static LogManager getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        Log.i(tag, msg);
    }
}
