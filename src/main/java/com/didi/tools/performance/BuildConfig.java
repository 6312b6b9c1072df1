package com.didi.tools.performance;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
    public static final boolean DEBUG = Boolean.parseBoolean(null);
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didi.tools.performance";
}
