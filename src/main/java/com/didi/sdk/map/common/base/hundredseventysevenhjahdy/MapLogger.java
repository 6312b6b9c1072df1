package com.didi.sdk.map.common.base.hundredseventysevenhjahdy;

import com.didi.sdk.logging.Logger;
import com.didi.sdk.logging.LoggerRegistry;

/** The map helpers' log, one line per call under the caller's tag. */
public final class MapLogger {
    private static final Logger LOGGER = LoggerRegistry.getLogger("map", "helper");

    private MapLogger() {
    }

    public static void log(String tag, String msg) {
        // The caller's tag is a message prefix, not the logcat tag: ("pin", "moved") logs "pin
        // moved" under "map-helper".
        LOGGER.info("%s %s", tag, msg);
    }
}
