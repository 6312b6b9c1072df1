package com.didi.tools.performance.scheme.log;

import android.util.Log;

/**
 * Logcat output of the performance monitor.
 */
public class PerformanceLogger {

    private static final PerformanceLogger INSTANCE = new PerformanceLogger();

    public static PerformanceLogger getInstance() {
        return INSTANCE;
    }

    public void log(String tag, String msg) {
        // Tag and message are joined with no separator, under the one logcat tag "Performance".
        Log.d("Performance", tag + msg);
    }
}
