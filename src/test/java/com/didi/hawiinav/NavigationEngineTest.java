package com.didi.hawiinav;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.didi.hawaii.log.LogExecutor;
import com.didi.hawiinav.common.utils.NaviConfig;
import com.didi.hawiinav.core.anim.AutoCameraExecutor;
import com.didi.hawiinav.core.anim.LatLngInterpolator;
import com.didi.hawiinav.light.trafficlight.TrafficLightResManager;
import com.didi.hawiinav.location.NaviLocationManager;
import com.didi.hawiinav.location.NaviRecorder;
import com.didi.hawiinav.outer.navigation.NavigationWrapper_V2;
import com.didi.hawiinav.route.RouteSearchRequest;
import com.didi.map.common.utils.NaviSessionInfo;
import com.didi.map.outer.model.LatLng;
import com.didi.map.outer.model.RotatableMarker;
import com.didi.navi.core.auto.MapAutoCameraDescriptor;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class NavigationEngineTest {

    @Test
    public void recorderReplaysBroadcastRouteAndPoints() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NaviConfig.setRecordEnabled(true);
        NavigationWrapper_V2 navigation = new NavigationWrapper_V2(app);
        navigation.startNavi();
        File route = new File(app.getCacheDir(), "route.txt");
        try (FileOutputStream out = new FileOutputStream(route)) {
            out.write("116.40,39.90;116.41,39.91;116.42,39.92".getBytes(StandardCharsets.UTF_8));
        }
        app.sendBroadcast(new Intent("com.hawaii.navi.record").putExtra("route_data", route.getPath()));
        ShadowLooper.idleMainLooper();
        assertEquals(3, navigation.getCurrentRoute().getRoutePoints().size());

        app.sendBroadcast(new Intent("com.hawaii.navi.record").putExtra("point_data", "116.5,39.8"));
        ShadowLooper.idleMainLooper();
        assertEquals(39.8, NaviLocationManager.getInstance().getLastLocation().getLatitude(), 1e-9);

        // a saved trajectory keeps its start and each corner, with 10 m steps between them
        NaviSessionInfo.setOrderId("o1");
        NaviSessionInfo.setSessionId("s1");
        NaviRecorder.saveTrajectory("gps", Arrays.asList(new LatLng(39.9, 116.4),
                new LatLng(39.90015, 116.4), new LatLng(39.90015, 116.40005)));
        File saved = new File(app.getFilesDir(), "navi_record/session_o1/s1_traj_gps");
        for (int i = 0; i < 100 && saved.length() == 0; i++) {
            Thread.sleep(20);
        }
        String[] track = new String(Files.readAllBytes(saved.toPath()), StandardCharsets.UTF_8).trim().split(";");
        assertEquals(4, track.length);
        assertEquals("116.4,39.9", track[0]);
        assertEquals("116.4,39.90015", track[2]);
        assertEquals("116.40005,39.90015", track[3]);
        navigation.stopNavi();
        NaviConfig.setRecordEnabled(false);
    }

    private static byte[] zipOf(String name, String text) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry(name));
            zip.write(text.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }

    @Test
    public void trafficLightResourcesDownloadUnzipAndMarkPrefs() throws Exception {
        byte[] zip = zipOf("light.json", "{\"lights\":1}");
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/res.zip", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, zip.length);
            exchange.getResponseBody().write(zip);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            TrafficLightResManager manager = TrafficLightResManager.getInstance();
            manager.init(app, null);
            assertFalse(manager.hasRes(42));
            manager.download(42, "http://127.0.0.1:" + server.getAddress().getPort() + "/res.zip");
            for (int i = 0; i < 100 && !manager.hasRes(42); i++) {
                Thread.sleep(50);
            }
            assertTrue(manager.hasRes(42));
            assertTrue(new File(app.getFilesDir(), "hwcf/trafficlight_res/light.json").exists());
            assertTrue(app.getSharedPreferences("didi-map-trafficlight", 0).getBoolean("42_res", false));
            assertEquals(1, hits.get());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void trafficLightDownloadsEachIdFromItsOwnUrlAndOnlyTheInstalledIdIsMarked() throws Exception {
        AtomicInteger aHits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        for (String name : new String[] {"a", "b"}) {
            byte[] zip = zipOf(name + ".json", "{}");
            server.createContext("/" + name + ".zip", exchange -> {
                if (name.equals("a")) {
                    aHits.incrementAndGet();
                }
                exchange.sendResponseHeaders(200, zip.length);
                exchange.getResponseBody().write(zip);
                exchange.close();
            });
        }
        server.start();
        CountDownLatch queued = new CountDownLatch(1);
        try {
            TrafficLightResManager manager = TrafficLightResManager.getInstance();
            manager.init(RuntimeEnvironment.getApplication(), null);
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            // both downloads are queued before the first one runs
            LogExecutor.execute(() -> {
                try {
                    queued.await();
                } catch (InterruptedException ignored) {
                }
            });
            manager.download(1, base + "/a.zip");
            manager.download(2, base + "/b.zip");
            queued.countDown();
            for (int i = 0; i < 100 && !manager.hasRes(2); i++) {
                Thread.sleep(50);
            }
            assertTrue(manager.hasRes(2));
            assertEquals(1, aHits.get());
            // the shared resource directory now holds b's files only
            assertFalse(manager.hasRes(1));
        } finally {
            queued.countDown();
            server.stop(0);
        }
    }

    @Test
    public void autoCameraTurnsAndMovesTheMarkerThenFinishes() {
        RotatableMarker marker = new RotatableMarker(new LatLng(39.9, 116.4), 0f);
        AutoCameraExecutor executor = new AutoCameraExecutor(marker);
        MapAutoCameraDescriptor step = new MapAutoCameraDescriptor();
        step.center = new LatLng(39.95, 116.45);
        step.rotateAngle = 90;
        step.index = 3;
        AtomicInteger finished = new AtomicInteger();
        executor.executeAction(step, finished::incrementAndGet);
        assertEquals(new LatLng(39.95, 116.45), marker.getPosition());
        assertEquals(90f, marker.getRotation(), 0f);
        assertEquals(3, executor.getContextParam().index);

        executor.executeAction(new MapAutoCameraDescriptor(), finished::incrementAndGet);
        assertEquals(2, finished.get());
        assertEquals(new LatLng(39.95, 116.45), marker.getPosition());
    }

    @Test
    public void routeRequestsInterpolateAndCarryAnEncryptedToken() {
        LatLng mid = new LatLngInterpolator().interpolate(0.5f, new LatLng(0, 0), new LatLng(10, 20));
        assertEquals(new LatLng(5, 10), mid);

        RouteSearchRequest request = new RouteSearchRequest();
        assertNull(request.appendToken(null));
        assertNull(request.data);
        String query = request.appendToken("a=1");
        assertTrue(query.startsWith("?token="));
        assertNotNull(request.data);
        assertEquals(0, request.data.length % 16);
        assertFalse(new String(request.data, StandardCharsets.ISO_8859_1).contains("GET"));
    }
}
