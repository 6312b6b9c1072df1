/*
 * Centers a map's camera on a point, either instantly or with an animation of duration 100, always
 * after stopping any running animation. The moveCamera overloads differ only in how they pick the
 * zoom. selectPoiMarkerDelayed posts a marker selection to the main thread, and once the marker
 * reports it is selected, it notifies the selected POI only when the camera center still matches
 * the POI's coordinates. Logging goes through LogManager or MapLog.
 */
package com.didi.sdk.map.common.base.hundredseventysevenhjahdy;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.log.LogManager;
import com.didi.sdk.map.common.base.poi.model.SelectedPoi;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.widget.CommonPoiSelectMarkerView;
import com.didi.sdk.log.util.MainHandler;
import com.sdk.poibase.MapLog;

public class MapCameraHelper {
    private static final String TAG = "hundredseventysevenguhjdjtny";

    public static void moveCamera(Map map, LatLng latLng) {
        // Defaults to an animated pan that keeps the current zoom.
        moveCamera(map, latLng, true, false);
    }

    /**
     * Centers the map on latLng; with deAnimation the camera also zooms to level 18.
     */
    public static void moveCamera(Map map, LatLng latLng, boolean animate, boolean deAnimation) {
        if (latLng == null || map == null) {
            return;
        }
        
        map.stopAnimation();

        if (!animate) {
            if (deAnimation) {
                map.moveCamera(com.didi.common.map.model
                        .CameraUpdateFactory
                        .newLatLngZoom(latLng, 18));
            } else {
                map.moveCamera(com.didi.common.map.model
                        .CameraUpdateFactory.newLatLng(latLng));
            }
        } else {
            LogManager.getLogger(TAG).
                    info("animateCamera " + latLng);
            // The target is read before and after animateCamera so both centers appear in the log
            // next to the requested point.
            LatLng center = map.getCameraPosition().target;
            LogManager.getLogger(TAG).
                    info("map center before moveCamera:" + center);
            int duration = 100;
            if (deAnimation) {
                map.animateCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLngZoom(latLng, 18), duration, null);
            } else {
                map.animateCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLng(latLng), duration, null);
            }
            center = map.getCameraPosition().target;
            LogManager.getLogger(TAG).
                    info("map center after moveCamera:" + center);
        }

    }
    /**
     * Runs nothing when MainHandler has no handler, and does nothing when poiMarker is null;
     * selectedPoi and map are used only inside onSelected, where selectedPoi must hold a POI with
     * base_info.
     */
    public static void selectPoiMarkerDelayed(final Map map, final HpCommonPoiMarker poiMarker, final SelectedPoi selectedPoi, long delayMillis) {
        MainHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (poiMarker != null) {
                    poiMarker.select(new CommonPoiSelectMarkerView.OnSelectedListener() {
                        @Override
                        public void onSelected() {
                            LatLng latLng = new LatLng(selectedPoi.getPoi().base_info.lat,
                                    selectedPoi.getPoi().base_info.lng);
                            LatLng mapCenter=map.getCameraPosition().target;
                            // The notification is skipped when the camera center is null or
                            // LatLngUtil.isSameLatLng says it no longer matches the POI, so a
                            // camera that moved off the POI suppresses it.
                            if (mapCenter != null && LatLngUtil.isSameLatLng(latLng,mapCenter)) {
                                if (selectedPoi.shouldNotify())
                                    selectedPoi.notifySelected();
                            }
                        }
                    });
                }
            }
        },delayMillis);
    }
    /**
     * Without animation, a positive zoomRatio keeps the current zoom and zero or below jumps to
     * zoom 18. With animation, a positive zoomRatio becomes the zoom and zero or below uses 15.
     * For example, zoomRatio 16.5 animates to zoom 16.5 but leaves the zoom unchanged when animate
     * is false.
     */
    public static void moveCamera(Map map, LatLng latLng, boolean animate, float zoomRatio) {
        if (latLng == null || map == null) {
            return;
        }
        
        map.stopAnimation();
        if (!animate) {
            if (zoomRatio > 0) {
                map.moveCamera(com.didi.common.map.model
                .CameraUpdateFactory.newLatLng(latLng));
            } else {
                map.moveCamera(com.didi.common.map.model.
                CameraUpdateFactory.newLatLngZoom(latLng, 18));
            }
        } else {
            LatLng center = map.getCameraPosition().target;
            int duration = 100;
            if (zoomRatio > 0) {
                map.animateCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLngZoom(latLng, zoomRatio), duration, null);
            } else {
                map.animateCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLngZoom(latLng, 15), duration, null);
            }
            // The logged center is the one read before animateCamera was called.
            MapLog.logMap(TAG,"map center before moveCamera--target："+center+"--- latLng："+latLng);
        }

    }

    /**
     * Never changes the zoom, in either branch.
     */
    public static void moveCamera(Map map, LatLng latLng, boolean animate) {
        if (latLng == null || map == null) {
            return;
        }
        
        map.stopAnimation();
            if (!animate) {
                map.moveCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLng(latLng));
            } else {
                LatLng center = map.getCameraPosition().target;
                int duration = 100;
                map.animateCamera(com.didi.common.map.model.CameraUpdateFactory.newLatLng(latLng), duration, null);
                MapLog.logMap(TAG,"map center before moveCamera--target："+center+"--- latLng："+latLng);
            }
    }

}
