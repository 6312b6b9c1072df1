/*
 * Plain mutable holder of route data: point lists, named sections, timing, index and identity
 * fields, plus RouteSegment entries.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.map.base.RouteSectionWithName;
import com.didi.map.outer.model.LatLng;

import java.util.ArrayList;

/**
 * Route info holder for driving search result.
 */
public class RouteInfo {
    /**
     * Sentinel for currentIndex, which starts at this value until it is set.
     */
    public static final int INVALID_INDEX = -1;

    /**
     * Unlike the other lists, points and segments start as null rather than empty.
     */
    public ArrayList<LatLng> points;
    public ArrayList<RouteSectionWithName> sections = new ArrayList<RouteSectionWithName>();
    public ArrayList<LatLng> waypoints = new ArrayList<LatLng>();
    public ArrayList<LatLng> viaPoints = new ArrayList<LatLng>();
    public ArrayList<Long> timestamps = new ArrayList<Long>();
    public boolean showLabel = false;
    public int currentIndex = INVALID_INDEX;
    public int routeId;
    public String routeName;
    public LatLng location = null;
    public ArrayList<RouteSegment> segments;
    public int flags = 0;
    public int version = 0;
}
