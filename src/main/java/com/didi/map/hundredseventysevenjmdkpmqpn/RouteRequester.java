/*
 * Contract for issuing a route request from a label, an origin, a LatLng list and a RouteRecord,
 * with reset, cancel and access to the RouteRequest.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.map.outer.model.LatLng;
import com.didi.navi.outer.json.RequestWrapper;
import com.didi.navi.outer.navigation.RouteLabel;
import com.didi.navi.outer.navigation.RouteRequest;

import java.util.List;

/**
 * Route requester interface.
 */
public interface RouteRequester {

    RequestWrapper request(RouteLabel result, LatLng origin, List<LatLng> segments, RouteRecord record);

    RouteRequest getRouteRequest();

    void reset();

    void cancel();
}
