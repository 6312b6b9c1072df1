package com.didi.map.sdk.sharetrack.soso;

import android.content.Context;

import com.didi.map.common.utils.GeoUtils;
import com.didi.map.outer.model.LatLng;
import com.didi.map.sdk.sharetrack.config.NaviApolloConfig;
import com.didi.map.sdk.sharetrack.listener.NaviDistanceListener;
import com.didi.map.sdk.sharetrack.navi.NaviRouteProvider;

/**
 * The share-track route provider over the map engine: the distance of a request is measured
 * between its ends, and the start-of-navigation voice tells the last route's length.
 */
public class DDNaviRouteProviderImpl implements NaviRouteProvider {
    private final Context context;
    /**
     * -1 means no distance is known: either nothing was requested yet, or the last request lacked
     * an end.
     */
    private volatile int lastRouteMeters = -1;

    public DDNaviRouteProviderImpl(Context context) {
        this.context = context;
    }

    private static int distanceOf(NaviRouteRequest request) {
        if (request == null || request.origin == null || request.destination == null) {
            return -1;
        }
        // The straight-line distance between the two ends, rounded to whole metres. It is not a
        // routed length.
        return (int) Math.round(GeoUtils.distanceBetween(
                new LatLng(request.origin.latitude, request.origin.longitude),
                new LatLng(request.destination.latitude, request.destination.longitude)));
    }

    @Override
    public void reqestNaviRoute(NaviRouteRequest request) {
        // Each request overwrites the previous one, including with -1 for an incomplete request.
        lastRouteMeters = distanceOf(request);
    }

    @Override
    public void requestNaviRouteDistance(NaviRouteRequest request, NaviDistanceListener distanceListener) {
        int meters = distanceOf(request);
        if (distanceListener == null) {
            return;
        }
        // An incomplete request gets the callback with no argument instead of a negative distance.
        if (meters < 0) {
            distanceListener.onDistanceResult();
        } else {
            distanceListener.onDistanceResult(meters);
        }
    }

    /** "" while the start voice is off or no route was asked for. */
    @Override
    public String getNavigationTTS() {
        if (!NaviApolloConfig.isNaviStartVoiceEnabled() || lastRouteMeters < 0) {
            return "";
        }
        // Locale.US keeps the decimal point a dot. For example, 12345 m gives "12.3".
        return "全程约" + String.format(java.util.Locale.US, "%.1f", lastRouteMeters / 1000.0) + "公里";
    }
}
