package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's logger: writes each line to the Android log under its tag.
 */
public final class ApiLogger {
    public static final ApiLogger instance = new ApiLogger();

    private static final String DEFAULT_TAG = "ApiLogger";

    private ApiLogger() {
    }

    public static ApiLogger getInstance() {
        return instance;
    }

    public static ApiLogger getLogger() {
        return instance;
    }

    public void info(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
