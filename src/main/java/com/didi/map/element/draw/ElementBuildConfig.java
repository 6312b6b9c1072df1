/*
 * Compile-time build flags and a service address, all fixed at compile time.
 */
package com.didi.map.element.draw;

public final class ElementBuildConfig {
    public static final String BUILD_TYPE = "release";
    public static final String PACKAGE_NAME = "com.didi.map.element.draw";
    /**
     * Because this is a compile-time constant false, branches that test it can be dropped from the
     * compiled code.
     */
    public static final boolean DEBUG = false;
    public static final boolean LOG_ENABLED = false;
    public static final String POI_SERVICE_URL = "https://poi-service.example/poiservice";
}
