/*
 * Moves a rotatable marker to the center and rotation of each camera descriptor, and reports the
 * marker's current state back as a descriptor. executeAction stores the descriptor's index, which
 * getContextParam later returns alongside the marker's rotation, position and the current time.
 */
package com.didi.hawiinav.core.anim;

import com.didi.hawaii.utils.HWSystem;
import com.didi.map.outer.model.MarkerPose;
import com.didi.map.outer.model.RotatableMarker;
import com.didi.map.outer.model.animation.listener.AnimationFinishListener;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.didi.navi.core.auto.OnMapAutoCameraExecutor;

public final class AutoCameraExecutor implements OnMapAutoCameraExecutor {

    private RotatableMarker marker = null;

    /** Index of the last descriptor applied; -1 until one has been executed. */
    private int lastIndex = -1;

    public AutoCameraExecutor(RotatableMarker marker) {
        this.marker = marker;
    }

    @Override
    public void executeAction(MapAutoCameraDescriptor mapAutoCameraDescriptor, AnimationFinishListener finishListener) {
        // A missing descriptor, center or marker skips the pose change but still calls onFinish,
        // so the caller is never left waiting.
        if (mapAutoCameraDescriptor == null || mapAutoCameraDescriptor.center == null || this.marker == null) {
            finishListener.onFinish();
            return;
        }
        this.lastIndex = mapAutoCameraDescriptor.index;
        // Starts from the marker's current pose, so only rotation and position are replaced before
        // it is applied.
        MarkerPose pose = this.marker.getPose();
        pose.setRotation((float) mapAutoCameraDescriptor.rotateAngle);
        pose.setPosition(mapAutoCameraDescriptor.center);
        this.marker.applyPose(pose);
        finishListener.onFinish();
    }

    @Override
    public void checkParam(MapAutoCameraDescriptor mapAutoCameraDescriptor) {
    }

    @Override
    public MapAutoCameraDescriptor getContextParam() {
        MapAutoCameraDescriptor mapAutoCameraDescriptor = new MapAutoCameraDescriptor();
        // With no marker, a default descriptor comes back and lastIndex is not reported.
        if (this.marker == null) {
            return mapAutoCameraDescriptor;
        }
        mapAutoCameraDescriptor.rotateAngle = this.marker.getRotation();
        mapAutoCameraDescriptor.center = this.marker.getPosition();
        mapAutoCameraDescriptor.endTime = HWSystem.currentTime();
        // Stays -1 until executeAction has applied a descriptor.
        mapAutoCameraDescriptor.index = this.lastIndex;
        return mapAutoCameraDescriptor;
    }
}
