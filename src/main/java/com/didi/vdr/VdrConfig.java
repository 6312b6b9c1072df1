package com.didi.vdr;

import com.didichuxing.apollo.sdk.hundredseventysevenikpsbxm_2;

/**
 * VDR settings: whether the device is a minimal system and whether VDR tracking events are sent.
 */
public final class VdrConfig {
    /**
     * Static and writable from anywhere; false until set.
     */
    public static boolean isMinSystem = false;

    private VdrConfig() {
    }

    public static boolean isTrackEnabled() {
        // Looked up anew on every call; nothing is cached here.
        return hundredseventysevenikpsbxm_2.hundredseventysevenikpsbxm("vdr_track_enabled").hundredseventysevennnzkkf();
    }
}
