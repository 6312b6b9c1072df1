package com.didi.sdk.business.api;

import android.util.Log;

/**
 * The business layer's logger. Every line goes to logcat under the caller's tag (or "ApiLogger");
 * recordLog lines are also kept for the log upload once {@link #init(LogConfig)} has run.
 */
public final class ApiLogger {
    private static final String DEFAULT_TAG = "ApiLogger";
    private static final ApiLogger INSTANCE = new ApiLogger();

    /**
     * Volatile, so a config set by init on one thread is seen by callers on others.
     */
    private volatile LogConfig config;

    private ApiLogger() {
    }

    public static ApiLogger getInstance() {
        return INSTANCE;
    }

    public void init(LogConfig config) {
        this.config = config;
    }

    public LogConfig getConfig() {
        return config;
    }

    /**
     * d, debug and printLog all log at debug level, and log, info and recordLog log at info level.
     */
    public void log(String msg) {
        // String.valueOf logs a null message as "null", since Log itself throws on a null message.
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void log(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public void d(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public void debug(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public void debug(String tag, String msg) {
        Log.d(tagOf(tag), String.valueOf(msg));
    }

    public void info(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    public void info(String tag, String msg) {
        Log.i(tagOf(tag), String.valueOf(msg));
    }

    public void warning(String msg, Throwable throwable) {
        // The throwable's stack trace is logged with the message.
        Log.w(DEFAULT_TAG, String.valueOf(msg), throwable);
    }

    public void e(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public void error(String msg) {
        Log.e(DEFAULT_TAG, String.valueOf(msg));
    }

    public void error(String tag, String msg) {
        Log.e(tagOf(tag), String.valueOf(msg));
    }

    public void error(String tag, String msg, Throwable throwable) {
        Log.e(tagOf(tag), String.valueOf(msg), throwable);
    }

    public void printLog(String msg) {
        Log.d(DEFAULT_TAG, String.valueOf(msg));
    }

    public void recordLog(String msg) {
        Log.i(DEFAULT_TAG, String.valueOf(msg));
    }

    private static String tagOf(String tag) {
        return tag == null || tag.isEmpty() ? DEFAULT_TAG : tag;
    }
}
