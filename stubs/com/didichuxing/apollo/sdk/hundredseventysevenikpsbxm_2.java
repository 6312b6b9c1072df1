// Stand-in for the Apollo toggle SDK's lookup (no registry serves it): toggles come from an
// in-memory table that the host (or a test) fills; an unknown toggle is off.
package com.didichuxing.apollo.sdk;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class hundredseventysevenikpsbxm_2 {
    private static final Map<String, hundredseventysevengrhoun> TOGGLES = new ConcurrentHashMap<>();

    private hundredseventysevenikpsbxm_2() {
    }

    /** The toggle of that name; off when none is set. */
    public static hundredseventysevengrhoun hundredseventysevenikpsbxm(String name) {
        return hundredseventysevenikpsbxm(name, false);
    }

    /** The toggle of that name; with no toggle set, one that is on or off as the default says. */
    public static hundredseventysevengrhoun hundredseventysevenikpsbxm(String name, boolean defaultOn) {
        hundredseventysevengrhoun toggle = TOGGLES.get(name);
        return toggle != null ? toggle : new hundredseventysevengrhoun(defaultOn, null);
    }

    /** Sets a toggle, as the toggle server would. */
    public static void setToggle(String name, boolean on, Map<String, Object> params) {
        TOGGLES.put(name, new hundredseventysevengrhoun(on, params));
    }
}
