// Stand-in for the map engine SDK (no registry serves it): a camera move to a target, with a zoom or NaN to keep the current one.
package com.didi.common.map.model;

public class CameraUpdate {
    public final LatLng target;
    public final float zoom;

    CameraUpdate(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
