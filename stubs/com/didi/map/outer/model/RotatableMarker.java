// Stand-in for the map/navigation engine SDK (no registry serves it): a marker that turns and moves; it keeps its pose instead of drawing.
package com.didi.map.outer.model;

public class RotatableMarker {
    private LatLng position;
    private float rotation;

    public RotatableMarker(LatLng position, float rotation) {
        this.position = position;
        this.rotation = rotation;
    }

    public MarkerPose getPose() {
        MarkerPose pose = new MarkerPose();
        pose.setPosition(position);
        pose.setRotation(rotation);
        return pose;
    }

    public void applyPose(MarkerPose pose) {
        position = pose.getPosition();
        rotation = pose.getRotation();
    }

    public LatLng getPosition() {
        return position;
    }

    public float getRotation() {
        return rotation;
    }
}
