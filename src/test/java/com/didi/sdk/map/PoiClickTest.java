package com.didi.sdk.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.common.map.Map;
import com.didi.common.map.model.LatLng;
import com.didi.sdk.map.common.base.hundredseventysevenhjahdy.MapCameraHelper;
import com.didi.sdk.map.common.base.marker.PoiMarkerCallback;
import com.didi.sdk.map.common.base.model.HpCommonPoiMarker;
import com.didi.sdk.map.common.base.model.PoiMarkerParam;
import com.didi.sdk.map.common.poi.PoiSelectNotifier;
import com.didi.sdk.map.common.poi.layer.PoiLayer;
import com.didi.sdk.map.common.poiclick.PoiClickHandler;
import com.didi.sdk.map.common.poiclick.PoiMarkerClickHandler;
import com.sdk.poibase.model.RpcPoi;
import com.sdk.poibase.model.RpcPoiBaseInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class PoiClickTest {
    /**
     * Each notification is stored as "name|fromMarker|operation|source", so one string check
     * covers all four values.
     */
    private final List<String> events = new ArrayList<>();
    private final PoiSelectNotifier.OnPoiSelectedListener listener =
            (poi, fromMarker, latLng, provider, operation, source) ->
                    events.add(poi.base_info.displayname + "|" + fromMarker + "|" + operation + "|" + source);
    private final Map map = new Map(RuntimeEnvironment.getApplication());

    @Before
    public void setUp() {
        // The notifier is a shared singleton. tearDown removes the listener so it does not collect
        // events in later tests.
        PoiSelectNotifier.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        PoiSelectNotifier.getInstance().removeListener(listener);
    }

    private static RpcPoi poi(String name, double lat, double lng) {
        RpcPoi poi = new RpcPoi();
        poi.base_info = new RpcPoiBaseInfo();
        poi.base_info.displayname = name;
        poi.base_info.lat = lat;
        poi.base_info.lng = lng;
        return poi;
    }

    @Test
    public void layerClickNotifiesOnUiThreadThenCentresCamera() {
        PoiLayer layer = new PoiLayer();
        layer.setOnPoiClickListener(new PoiClickHandler(new PoiMarkerParam(map)));
        layer.onPoiTapped(poi("Station", 30.5, 114.3));
        // The notification is posted to the main looper, so nothing arrives until the looper
        // idles.
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of("Station|false|click_poi|frontend"), events);
        assertEquals(new LatLng(30.5, 114.3), map.getCameraPosition().target);
    }

    @Test
    public void poiWithoutBaseInfoIsDropped() {
        PoiLayer layer = new PoiLayer();
        layer.setOnPoiClickListener(new PoiClickHandler(new PoiMarkerParam(map)));
        // A poi without base_info gives no notification, and the camera stays at its default of
        // 0,0.
        layer.onPoiTapped(new RpcPoi());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(events.isEmpty());
        assertEquals(new LatLng(0, 0), map.getCameraPosition().target);
    }

    @Test
    public void markerClickSelectsMarkerAndReportsFromMarker() {
        RpcPoi poi = poi("Mall", 22.1, 113.9);
        HpCommonPoiMarker marker = new HpCommonPoiMarker(poi);
        new PoiMarkerClickHandler(new PoiMarkerParam(map), marker).onMarkerClick(new PoiMarkerCallback.ClickResult(poi));
        shadowOf(Looper.getMainLooper()).idle();
        // A marker click selects the marker and reports fromMarker as true. A layer tap reports
        // false.
        assertTrue(marker.isSelected());
        assertEquals(List.of("Mall|true|click_poi|frontend"), events);
        assertEquals(new LatLng(22.1, 113.9), map.getCameraPosition().target);
    }

    @Test
    public void zoomRatioRules() {
        LatLng target = new LatLng(1, 2);
        MapCameraHelper.moveCamera(map, target, true, 0f);
        assertEquals(15f, map.getCameraPosition().zoom, 0f);
        MapCameraHelper.moveCamera(map, target, true, 12f);
        assertEquals(12f, map.getCameraPosition().zoom, 0f);
        MapCameraHelper.moveCamera(map, target, false, 0f);
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
        MapCameraHelper.moveCamera(map, target, false, 3f);
        assertEquals(18f, map.getCameraPosition().zoom, 0f);
    }
}
