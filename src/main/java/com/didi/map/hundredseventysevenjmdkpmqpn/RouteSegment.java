/*
 * Mutable segment record holding an index range, weight, count, distance and end points.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.map.outer.model.LatLng;

/**
 * Route segment data.
 */
public class RouteSegment {
    public int startIndex;
    public int endIndex;
    public int weight;
    public int count;
    public int distance;
    public LatLng startPoint;
    public LatLng endPoint;

    /**
     * Sets weight and count to zero, which matches the Java int defaults.
     */
    public RouteSegment() {
        this.weight = 0;
        this.count = 0;
    }
}
