package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Looper;

import com.didi.sdk.business.api.LoginInfo;
import com.didi.sdk.business.api.LoginStore;
import com.didi.sdk.business.api.push.PushManager;
import com.didi.sdk.business.core.safety.collect.push.SafetyCollectDmcDiPushListener;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowScanResult;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class SafetyCollectTest {

    @Test
    public void collectPushUploadsTheScannedDevicesWithTheServersParams() throws Exception {
        // room for more than the two expected reports, so a surplus one still lands and fails the
        // size check at the end instead of throwing in the handler
        BlockingQueue<String> reports = new ArrayBlockingQueue<>(4);
        // port 0 lets the system pick a free port; the host set below reads it back
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/safety/device/report", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                is.transferTo(in);
            }
            try {
                // the body is JSON whose "param" is the report's JSON in Base64, decoded here so
                // the assertions can match plain substrings
                String param = new JSONObject(in.toString("UTF-8")).getString("param");
                reports.add(new String(java.util.Base64.getDecoder().decode(param), StandardCharsets.UTF_8));
            } catch (Exception e) {
                // a body that won't parse is queued as text, so the failure shows up in the
                // assertions rather than staying on the server thread
                reports.add("bad " + e);
            }
            // every report gets errno 0, so the upload counts as accepted
            byte[] out = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        // kept so the finally block can put the shared host back for later tests
        String oldHost = LoginInfo.getInstance().getHost();
        try {
            LoginInfo.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort());
            Application app = RuntimeEnvironment.getApplication();
            shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE);
            WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
            shadowOf(wifi).setScanResults(Collections.singletonList(
                    ShadowScanResult.newInstance("Depot", "00:11:22:33:44:55", "", -40, 2412)));

            // signing in registers the collect push listener that the start set up
            LoginStore.getInstance().save("tok", "D1", "138", "T1");
            // the DMC push as the push stack hands it on
            PushManager.getInstance().dispatch(new JSONObject("{\"type\":"
                    + SafetyCollectDmcDiPushListener.MSG_TYPE_SAFETY_COLLECT + ",\"data\":{\"trans_params\":\"t9\"}}"));
            // moves the main looper's clock 20 s on, so work delayed on it runs
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));

            String first = reports.poll(10, TimeUnit.SECONDS);
            String second = reports.poll(10, TimeUnit.SECONDS);
            // the two uploads may come in either order: collect_type 1 marks one, the other must
            // be the Wi-Fi report
            String bt = first.contains("\"collect_type\":1") ? first : second;
            String wifiReport = bt == first ? second : first;
            assertTrue(bt, bt.contains("\"trans_params\":\"t9\""));
            assertTrue(wifiReport, wifiReport.contains("\"collect_type\":2") && wifiReport.contains("\"trans_params\":\"t9\""));
            assertTrue(wifiReport, wifiReport.contains("\"name\":\"Depot\"") && wifiReport.contains("\"grant_status\":1"));
            // exactly two reports: nothing else was sent
            assertEquals(0, reports.size());
        } finally {
            // sign out and restore the host, since both singletons outlive this test
            LoginStore.getInstance().save(null, null, null, null);
            LoginInfo.getInstance().setHost(oldHost);
            server.stop(0);
        }
    }
}
