package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The app's logger: writes each line to the Android log under its tag.
 */
public final class ApiLogger {
    public static final ApiLogger instance = new ApiLogger();

    private static final String DEFAULT_TAG = "ApiLogger";

    private volatile LogConfig config;

    private ApiLogger() {
    }

    /**
     * Sets the logger up; an uncaught exception is then written down through the config's crash
     * message before the previous handler takes it.
     */
    public void init(LogConfig config) {
        this.config = config;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, throwable) -> {
            LogConfig current = this.config;
            if (current != null && current.getCrashMessageCreator() != null) {
                Log.e(DEFAULT_TAG, current.getCrashMessageCreator().invoke(throwable));
            }
            if (previous != null) {
                previous.uncaughtException(thread, throwable);
            }
        });
    }

    public LogConfig getConfig() {
        return config;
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
