/*
 * Public-field bag of route computation inputs: mode, orientation, endpoints, label, raw data,
 * index, points and a NaviRouteData origin.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.navigation.NaviRouteData;

import java.util.List;

/**
 * Route computation parameters.
 */
public class RouteParams {
    public int mode;
    public float bearing;
    public float tilt;
    public LatLng start;
    public LatLng end;
    public String label;
    /**
     * Explicitly null; the other fields keep Java defaults.
     */
    public byte[] data = null;
    public int routeIndex;
    public List<LatLng> points;
    public NaviRouteData origin;
}
