// Stand-in for the map/navigation engine SDK (no registry serves it): one step of the auto camera: where and how far to turn.
package com.didi.navi.core.auto;

import com.didi.map.outer.model.LatLng;

public class MapAutoCameraDescriptor {
    public LatLng center;
    public double rotateAngle;
    public long endTime;
    public int index = -1;
}
