// Stand-in for the map/navigation engine SDK (no registry serves it): one navigation route: its id and points.
package com.didi.navi.outer.navigation;

import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class NaviRoute {
    private final String routeId;
    private final List<LatLng> points;

    public NaviRoute(String routeId, List<LatLng> points) {
        this.routeId = routeId;
        this.points = new ArrayList<>(points);
    }

    public String getRouteId() {
        return routeId;
    }

    public List<LatLng> getRoutePoints() {
        return points;
    }
}
