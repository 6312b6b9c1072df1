/*
 * Declares the navigation control contract on top of NaviComponent: map state queries, camera and
 * gesture control, route drawing and length calculation, navigation lifecycle calls, and listener
 * registration. No behaviour is defined here, so implementers decide how the setters, queries and
 * listeners interact. The two nested callback interfaces, ProgressListener and
 * RouteResultListener, are the types handed to setRouteWithListener and setRouteResultListener.
 */
package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.map.navi.listener.MapListener;
import com.didi.map.navi.listener.MarkerListener;
import com.didi.map.navi.listener.NaviListener;
import com.didi.map.navi.listener.RouteListener;
import com.didi.map.outer.map.DidiMap;
import com.didi.map.outer.map.MapView;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.MapMarker;
import com.didi.map.outer.model.MapStatus;
import com.didi.map.outer.model.PolylineSection;
import com.didi.navi.outer.NaviComponent;
import com.didi.navi.outer.json.NaviData;
import com.didi.navi.outer.json.RequestWrapper;
import com.didi.navi.outer.navigation.NaviConfig;
import com.didi.navi.outer.navigation.NaviEvent;
import com.didi.navi.outer.navigation.NaviInfo;
import com.didi.navi.outer.navigation.NaviRoute;
import com.didi.navi.outer.navigation.NaviStatus;
import com.didi.navi.outer.navigation.RouteLabel;

import java.util.List;

/**
 * Navigation control interface.
 */
public interface NaviControl extends NaviComponent {

    LatLng getCenter();

    int getZoomLevel();

    int getStatus();

    void clearOverlays();

    MapStatus getMapStatus();

    void setStyleUrl(String url);

    void startNavigation();

    void resetView();

    void setLevel(int level);

    void setCameraMode(int mode);

    void lockCamera();

    /**
     * setRoutePoints, setOverlayPoints, setPoints and setMarkerPoints all take a plain LatLng
     * list, and the implementation decides which layer each one drives.
     */
    void setRoutePoints(List<LatLng> points);

    void setMapView(MapView mapView);

    void removeMapView(MapView mapView);

    void updateCamera();

    int getProgressAt(int index);

    int getDistanceAt(int index);

    void setLocation(LatLng position);

    long getDuration();

    long getUpdateTime();

    void setMarker(MapMarker marker);

    NaviRoute getCurrentRoute();

    void setTitle(String title);

    boolean isRunning();

    void setOverlayPoints(List<LatLng> points);

    void setMarkerVisible(boolean visible);

    void addOverlay(MapMarker mark);

    /**
     * setImageData and setIcon both receive raw byte arrays, and the implementation decides what
     * format they must be in.
     */
    void setImageData(byte[] data);

    void clearRoutes();

    long getElapsedTime();

    void setPoints(List<LatLng> points);

    /**
     * setRouteSections, setRouteWithIndex and setRouteWithListener take the same points and
     * segment lists, adding first an index and then a ProgressListener.
     */
    void setRouteSections(List<LatLng> points, List<PolylineSection> segments);

    void setRouteWithIndex(List<LatLng> points, List<PolylineSection> segments, int index);

    void setRouteWithListener(List<LatLng> points, List<PolylineSection> segments, int index,
            ProgressListener listener);

    /**
     * calculateLength and calculateLengthFrom share the points and segments inputs, and the From
     * variant adds a start index; calculateDistance takes the points alone.
     */
    float calculateLength(List<LatLng> points, List<PolylineSection> segments);

    float calculateLengthFrom(List<LatLng> points, List<PolylineSection> segments, int index);

    float calculateDistance(List<LatLng> points);

    boolean hasLayer(int layerId);

    boolean isLayerVisible(int layerId);

    boolean containsPoint(LatLng point);

    void setIcon(byte[] iconData);

    void stopNavigation();

    void unlockCamera();

    void setAutoMode(boolean autoMode);

    void setMarkerPoints(List<LatLng> points);

    void resetCamera();

    void startMonitor();

    void clearCache();

    void setLastIndex(int index);

    void setPlaybackIndex(int index);

    void lockMap();

    void setGesturesEnabled(boolean enabled, boolean animate);

    void setNaviSelected(boolean selected);

    void clearAllOverlays();

    void pauseNavigation();

    /**
     * The setNavi* setters each accept one navigation model object from the imported navi outer
     * packages.
     */
    void setNaviData(NaviData data);

    void setNaviStatus(NaviStatus status);

    void setNaviConfig(NaviConfig config);

    void setNaviEnabled(boolean enable);

    void setNaviInfo(NaviInfo naviInfo);

    void setNaviEvent(NaviEvent event);

    void setRouteLabel(RouteLabel label);

    void setRouteRequest(RequestWrapper request);

    boolean isNaviStarted();

    void stopNaviEx(boolean arg);

    void setRouteVisible(NaviRoute route, boolean visible);

    /**
     * Deprecated in this interface, while the matching query isOverviewMode is not.
     */
    @Deprecated
    void setOverviewMode(boolean overview);

    boolean isOverviewMode();

    boolean isMapReady();

    void setBearing(float bearing);

    void setScreenCenter(int x, int y);

    void setPadding(int left, int top, int right, int bottom);

    /**
     * Five listener setters follow; RouteResultListener is declared below, and the other four are
     * imported listener types.
     */
    void setRouteResultListener(RouteResultListener listener);

    void setRouteListener(RouteListener listener);

    void setNaviListener(NaviListener listener);

    void setMapListener(MapListener listener);

    void setMarkerListener(MarkerListener listener);

    /**
     * attachMap takes a map with an initial center and float zoom, whereas bindMap takes a map
     * with a boolean named hasMapView.
     */
    void attachMap(DidiMap map, LatLng center, float zoom);

    void bindMap(DidiMap map, boolean hasMapView);

    void moveCamera(LatLng center, float zoom);

    void setTrafficEnabled(boolean enabled);

    boolean isLocked();

    boolean isFollowing();

    boolean isNightMode();

    void setCompassVisible(boolean visible);

    void setFollowMode(boolean follow);

    void setNightMode(boolean nightMode);

    void setVoiceEnabled(boolean enabled);

    void setLocked(boolean locked);

    void setAnimationEnabled(boolean enabled);

    boolean isAnimationEnabled();

    void setDebugEnabled(boolean enabled);

    String getRouteId();

    void setOverlayVisible(boolean visible);

    boolean hasRoute();

    /**
     * Callback carrying a single float progress value; it is the type passed to
     * setRouteWithListener.
     */
    interface ProgressListener {
        void onProgress(float progress);
    }

    /**
     * Callback reporting a success flag together with a NaviRoute; it is the type passed to
     * setRouteResultListener.
     */
    interface RouteResultListener {
        void onResult(boolean success, NaviRoute route);
    }
}
