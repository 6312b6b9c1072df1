package com.didi.hawiinav.common.utils;

/**
 * Navigation switches: whether routes and tracks are recorded for replay.
 */
public final class NaviConfig {
    /**
     * Volatile, so a switch made on one thread is seen by startNavi on another.
     */
    private static volatile boolean recordEnabled;

    private NaviConfig() {
    }

    public static boolean isRecordEnabled() {
        return recordEnabled;
    }

    public static void setRecordEnabled(boolean enabled) {
        recordEnabled = enabled;
    }
}
