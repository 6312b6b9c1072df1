/*
 * Holds compile-time string tags, a build type, a debug flag and the package name; as constant
 * expressions they are inlined into code that reads them.
 */
package com.didi.sdk.business.core.home.api;

public final class HomeConstants {

    public static final String kfTag = "kf";

    public static final String kf = "kf";

    public static final String hh = "hh";

    public static final String armAll = "armAll";

    public static final String kfArmAll = "kfArmAll";

    public static final String buildType = "release";

    public static final boolean isDebug = false;

    public static final String packageName = "com.didi.sdk.business.core.home.api";
}
