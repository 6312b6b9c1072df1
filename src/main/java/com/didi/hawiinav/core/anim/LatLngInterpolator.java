package com.didi.hawiinav.core.anim;

import com.didi.map.outer.model.LatLng;

public final class LatLngInterpolator {

    /**
     * Linear blend per axis: fraction 0 gives from, 1 gives to, 0.5 the midpoint. No wrap
     * across the antimeridian.
     */
    public LatLng interpolate(float fraction, LatLng from, LatLng to) {
        double dLat = to.latitude - from.latitude;
        double dLng = to.longitude - from.longitude;
        return new LatLng((fraction * dLat) + from.latitude, (dLng * fraction) + from.longitude);
    }
}
