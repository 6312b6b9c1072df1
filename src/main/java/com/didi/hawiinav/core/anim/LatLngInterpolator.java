package com.didi.hawiinav.core.anim;

import com.didi.map.outer.model.LatLng;

public final class LatLngInterpolator {

    /**
     * Linear blend per axis: f=0 gives latLng, f=1 gives latLng2, f=0.5 the midpoint. No wrap
     * across the antimeridian.
     */
    public LatLng interpolate(float f, LatLng latLng, LatLng latLng2) {
        double d = latLng2.latitude - latLng.latitude;
        double d2 = latLng2.longitude - latLng.longitude;
        return new LatLng((((double) f) * d) + latLng.latitude, (d2 * ((double) f)) + latLng.longitude);
    }
}
