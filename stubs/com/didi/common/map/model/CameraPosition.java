// Stand-in for the map engine SDK (no registry serves it): the camera's centre and zoom.
package com.didi.common.map.model;

public class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }
}
