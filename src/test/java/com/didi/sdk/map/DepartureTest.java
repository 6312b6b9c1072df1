package com.didi.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.CameraUpdateFactory;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.mappoiselect.departure.controller.DepartureController;
import com.didi.sdk.map.mappoiselect.hpdeparturemarker.HpDepartureMarker;
import com.didi.sdk.map.mappoiselect.hundredseventysevenguhjdjtny.DepartureTracker;
import com.didi.sdk.map.mappoiselect.util.CameraUtils;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Robolectric provides the Map, the main Looper and the event recorder, so these tests run without
 * a device.
 */
@RunWith(RobolectricTestRunner.class)
public class DepartureTest {
    private final Map map = new Map(RuntimeEnvironment.getApplication());

    private static RpcPoi pickup(double lat, double lng) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.poi_id = "p1";
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        return poi;
    }

    private static Event dragEvent(String pageId) {
        return event("map_homepage_map_drag", "page_id", pageId);
    }

    /**
     * Scans every recent event and keeps the last match, so the newest event with this id and
     * attribute value wins. With no match it returns null, and the caller's getAllAttrs() then
     * fails the test.
     */
    private static Event event(String id, String key, String value) {
        Event found = null;
        for (Event e : OmegaSDK.recentEvents()) {
            if (id.equals(e.getEventId()) && value.equals(e.getAllAttrs().get(key))) {
                found = e;
            }
        }
        return found;
    }

    @Test
    public void mapDragReportsAdsorptionAndCameraCentre() {
        // zoom_level in the drag event comes from the camera, so the camera has to be placed
        // before tracking.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(30.1, 120.2), 16f));
        // Each call gets its own page id so dragEvent can pick out this call's event from earlier
        // ones.
        DepartureTracker.trackHomepageMapDrag(pickup(30.1, 120.2), map, false, "", "drag-free");
        java.util.Map<String, Object> free = dragEvent("drag-free").getAllAttrs();
        assertEquals("p1", free.get("poi_id"));
        assertEquals(1, free.get("absorb_times"));
        assertEquals(30.1, free.get("lat"));
        assertEquals(16f, free.get("zoom_level"));

        // With the third argument true, the event leaves out poi_id, sets absorb_type to "-1" and
        // reports 0 absorb times.
        DepartureTracker.trackHomepageMapDrag(pickup(30.1, 120.2), map, true, "", "drag-adsorbed");
        java.util.Map<String, Object> adsorbed = dragEvent("drag-adsorbed").getAllAttrs();
        assertFalse(adsorbed.containsKey("poi_id"));
        assertEquals("-1", adsorbed.get("absorb_type"));
        assertEquals(0, adsorbed.get("absorb_times"));
    }

    @Test
    public void departureFailReasonKeepsTheCityUnderItsOwnKey() {
        DepartureTracker.trackDepartureFailReason("no-pickup", new LatLng(22.5, 113.9), "Shenzhen", "");
        java.util.Map<String, Object> attrs = event("map_departure_fail_reason", "reason", "no-pickup").getAllAttrs();
        assertEquals("Shenzhen", attrs.get("city"));
        // The fail-reason event must not carry the phone or op keys.
        assertFalse(attrs.containsKey("phone") || attrs.containsKey("op"));
    }

    @Test
    public void markerAnimationRefreshesOnlyWhileCentredOnDeparture() {
        AtomicInteger refreshes = new AtomicInteger();
        RpcPoi departure = pickup(22.5, 113.9);
        DepartureController controller = new DepartureController() {
            @Override
            public RpcPoi getDepartureAddress() {
                return departure;
            }

            @Override
            public boolean shouldRefresh() {
                return true;
            }

            @Override
            public void refresh() {
                refreshes.incrementAndGet();
            }
        };
        HpDepartureMarker marker = new HpDepartureMarker();
        // Idling 60 ms, past the 50 passed here, lets any step posted for that delay run before
        // the animation ends.
        CameraUtils.moveCameraAfterMarker(map, marker, controller, 50);
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(60));
        // The camera is not yet over the departure, so the animation end must not refresh.
        marker.onAnimationEnd();
        assertEquals(0, refreshes.get());
        // Once the camera is centred on the departure's coordinates, each animation end refreshes
        // once.
        CameraUtils.animateTo(map, new LatLng(22.5, 113.9));
        marker.onAnimationEnd();
        assertEquals(1, refreshes.get());
    }
}
