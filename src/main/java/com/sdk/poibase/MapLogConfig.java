package com.sdk.poibase;

/**
 * Whether the address SDK writes its log.
 */
public final class MapLogConfig {
    /**
     * On by default; a plain static field, not volatile.
     */
    public static boolean enabled = true;

    private MapLogConfig() {
    }
}
