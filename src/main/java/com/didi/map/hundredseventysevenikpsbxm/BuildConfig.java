package com.didi.map.hundredseventysevenikpsbxm;

/**
 * Build configuration constants.
 */
public final class BuildConfig {
    public static final boolean DEBUG = false;

    public static final String applicationId = "com.didi.map.assistant";

    public static final String buildType = "release";

    public static final String flavor = "";

    public static final int versionCode = 1;

    public static final String versionName = "1.0";

    @Deprecated
    public static final String legacyApplicationId = "com.didi.map.assistant";
}
