/*
 * Contract for route services: reqestNaviRoute takes a NaviRouteRequest, requestNaviRouteDistance
 * reports back through NaviDistanceListener, and getNavigationTTS returns a string.
 * NaviRouteRequest is a mutable holder of public fields that the caller fills in before passing
 * it.
 */
package com.didi.map.sdk.sharetrack.navi;

import com.didi.common.map.model.LatLng;
import com.didi.map.sdk.sharetrack.entity.OrderInfo;
import com.didi.map.sdk.sharetrack.listener.NaviDistanceListener;

public interface NaviRouteProvider {
    void reqestNaviRoute(NaviRouteRequest request);

    void requestNaviRouteDistance(NaviRouteRequest request, NaviDistanceListener distanceListener);

    String getNavigationTTS();

    class NaviRouteRequest {

        public LatLng origin;
        public LatLng destination;
        public String orderId;
        public String driverId;
        public String passengerId;

        public long timestamp;
        public String routeKey;

        public OrderInfo orderInfo;
        //1.乘客触发 2.司机触发
        public int routeType;
    }
}
