// Stand-in for the navigation engine SDK's clock (no registry serves it).
package com.didi.hawaii.utils;

public final class HWSystem {
    private HWSystem() {
    }

    public static long currentTime() {
        return System.currentTimeMillis();
    }
}
