package com.didi.map.hawiinavsdk;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    public static final String packageName = "com.didi.map.hawiinavsdk";

    public static final String buildType = "release";

    public static final boolean DEBUG = false;

    public static final int VERSION_CODE = 9520;
}
