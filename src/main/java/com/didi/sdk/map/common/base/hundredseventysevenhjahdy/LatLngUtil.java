package com.didi.sdk.map.common.base.hundredseventysevenhjahdy;

import com.didi.common.map.model.LatLng;

/** Point comparisons of the map helpers. */
public final class LatLngUtil {
    /** Two points closer than this in both degrees count as one place. */
    private static final double EPSILON = 1e-6;

    private LatLngUtil() {
    }

    public static boolean isSameLatLng(LatLng a, LatLng b) {
        // Null on either side, even both, counts as different.
        if (a == null || b == null) {
            return false;
        }
        // The check is strict, so points exactly 1e-6 degrees apart differ.
        return Math.abs(a.latitude - b.latitude) < EPSILON && Math.abs(a.longitude - b.longitude) < EPSILON;
    }
}
