package com.sdk.poibase;

import com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2;

/**
 * Whether PoiLogger also writes to the file logger: the "poibase_log_enable_switch" toggle.
 */
public final class LogSwitch {
    private LogSwitch() {
    }

    public static boolean isEnabled() {
        // Asks the remote toggle on every call; nothing is cached here.
        return hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("poibase_log_enable_switch").hundredseventysevennnzkkf();
    }
}
