/*
 * Declares a map-view contract for navigation on top of NaviComponent, covering map binding and
 * detaching, camera moves, route creation and drawing, map type and style, navigation start,
 * pause, resume and stop, and callback registration. It carries no implementation, so the
 * implementing class sets the call order and any shared state. createRoute is the one method that
 * turns this package's RouteInfo into a NaviRoute.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.map.core.point.DoublePoint;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapMarker;
import com.didi.map.outer.model.MapStatus;
import com.didi.map.outer.model.PolylineSection;
import com.didi.navi.outer.NaviCallback;
import com.didi.navi.outer.NaviComponent;
import com.didi.navi.outer.json.NaviData;
import com.didi.navi.outer.navigation.NaviConfig;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NavigationCallback;
import com.didi.navi.outer.navigation.RouteLabel;

import java.util.List;

/**
 * Map view wrapper used during navigation.
 */
public interface NaviMapView extends NaviComponent {

    /**
     * bindMapView/unbindMapView and attachMap/detachMap form matching pairs with identical
     * parameters.
     */
    void bindMapView(MapView mapView);

    void unbindMapView(MapView mapView);

    void attachMap(DidiMap didiMap, boolean hasMapView);

    void detachMap(DidiMap didiMap, boolean hasMapView);

    /**
     * initMap takes the DidiMap along with a starting center and a float zoom level.
     */
    void initMap(DidiMap didiMap, LatLng center, float zoomLevel);

    void setMapCallback(DidiMap.MapCallback callback);

    void setNaviColor(int type, int color);

    void setPadding(int left, int top, int right, int bottom);

    void setExpandedState(boolean isExpand);

    boolean isExpanded();

    void startNavi();

    void openCompass();

    /**
     * Deprecated; moveToCenter takes the same position and zoom plus an int duration.
     */
    @Deprecated
    void setCenter(LatLng position, float zoomLevel);

    void moveToCenter(LatLng position, float zoomLevel, int duration);

    /**
     * moveToPosition pairs the target position with x and y ints and a zoom level.
     */
    void moveToPosition(LatLng position, int x, int y, float zoomLevel);

    /**
     * setRoutes receives the selected route separately from the full route list.
     */
    void setRoutes(NaviRoute selected, List<NaviRoute> routes);

    NaviRoute createRoute(RouteInfo info);

    void setNaviMode(int mode);

    void setZoomLevel(int level);

    void setIcon(byte[] iconData);

    /**
     * The base route path goes in as LatLng but comes back from getBaseRoutePath as DoublePoint,
     * so callers get back a different point type than they set.
     */
    void setBaseRoutePath(List<LatLng> points);

    List<DoublePoint> getBaseRoutePath();

    void setRouteSections(List<LatLng> points, List<PolylineSection> sections);

    /**
     * Takes the same inputs as setRouteSections and returns the computed length as a float.
     */
    float calculateRouteLength(List<LatLng> points, List<PolylineSection> sections);

    float calculateDistance(List<LatLng> points);

    void clearRoutePath();

    void setRoutePathVisible(boolean visible);

    void enableRouteMove(boolean enable);

    boolean isRouteMoveEnabled();

    void setPlayback(boolean enable);

    void setShowRouteLabel(boolean show);

    boolean isStarted();

    LatLng getMapCenter();

    boolean containsPoint(LatLng point);

    void setMarker(MapMarker marker);

    void removeMarker(MapMarker marker);

    boolean isNaviAnimating();

    void setLimitMapBound(boolean limitToBound);

    void setTrafficEnabled(boolean enable);

    void pauseNavi();

    void resumeNavi();

    void stopNavi();

    void clearAllRoutes();

    void setFollowingMode(boolean followingMode);

    /**
     * isSatelliteMap/setSatelliteMap and getMapType/setMapType are separate accessors, and the
     * implementer decides how the two relate.
     */
    boolean isSatelliteMap();

    void setSatelliteMap(boolean isSatellite);

    int getMapType();

    void setMapType(int mapType);

    void clearMapLines();

    void resetCompass();

    void setMapAutoZoom(boolean autoZoom);

    void setMapCustomStyle(String styleOptions);

    void setRouteTip(String tip, int type);

    void setRouteId(String routeId);

    void setRouteIds(List<String> routeIds);

    boolean hasOverlay(String id);

    void setNaviRoutePoints(List<LatLng> points);

    void setNaviCallback(NaviCallback callback);

    void setNavigationCallback(NavigationCallback callback);

    void setNaviData(NaviData data);

    void setNaviConfig(NaviConfig config);

    void setRouteLabel(RouteLabel label);

    void setRouteVisible(NaviRoute route, boolean visible);

    long getElapsedTime();

    MapStatus getMapStatus();

    void refresh();

    void zoomToRoute();

    void showOverview();

    void destroy();
}
