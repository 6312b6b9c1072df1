package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrunkReportHelperTest {

    @Test
    public void reportWithAllAnswersIsSentAndItsSuccessBroadcastOtherwiseItFails() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] out = "{\"errno\":0,\"data\":{}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        NetRequestConfig old = NetComponent.getInstance().getRequestConfig();
        NetComponent.getInstance().init(new NetRequestConfig(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/gw", null, false, null));
        try {
            Application app = RuntimeEnvironment.getApplication();
            List<String> events = new CopyOnWriteArrayList<>();
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    events.add("broadcast");
                }
            }, new IntentFilter("com.didi.sdk.business.api.action.drunk_report_succeed"), Context.RECEIVER_NOT_EXPORTED);
            DrunkReportHelper.TripInfoPageReportCallback callback = new DrunkReportHelper.TripInfoPageReportCallback() {
                @Override
                public void onReportFailed() {
                    events.add("failed");
                }
            };

            DrunkReportHelper.report("oid-9", null, "1", callback);
            assertEquals(List.of("failed"), events);

            DrunkReportHelper.report("oid-9", "q1", "1", callback);
            long deadline = System.currentTimeMillis() + 10000;
            while (events.size() < 2 && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals(List.of("failed", "broadcast"), events);
            assertTrue(paths.get(0).endsWith("dDrunkReport"));
        } finally {
            NetComponent.getInstance().init(old);
            server.stop(0);
        }
    }
}
