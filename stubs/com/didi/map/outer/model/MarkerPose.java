// Stand-in for the map/navigation engine SDK (no registry serves it): a marker's position and rotation.
package com.didi.map.outer.model;

public class MarkerPose {
    private LatLng position;
    private float rotation;

    public LatLng getPosition() {
        return position;
    }

    public void setPosition(LatLng position) {
        this.position = position;
    }

    public float getRotation() {
        return rotation;
    }

    public void setRotation(float rotation) {
        this.rotation = rotation;
    }
}
