package com.didi.map.hawaiisdk;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String packageName = "com.didi.map.hawaiisdk";

    public static final String buildType = "release";
}
