package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.LoginInfo;
import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeBiz;
import com.peltelin.driver.order_serving.serving.component.drunkwake.model.DrunkWakeInfo;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DrunkWakeBizTest {

    @Test
    public void drunkWakeInfoIsPostedForTheOrderAndTheAnswerReachesTheCallback() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        // Port 0 lets the system choose a free port. The backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            // The body is read so that the form fields of the POST can be recorded alongside the
            // query.
            try (InputStream in = exchange.getRequestBody()) {
                in.transferTo(body);
            }
            String query = exchange.getRequestURI().getRawQuery();
            // Only reminder requests are counted. Requests made during the app's start reach this
            // server too.
            if (exchange.getRequestURI().getPath().startsWith("/dDrunkReminder")) { // the start's own requests aside
                hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath() + " "
                        + body.toString(StandardCharsets.UTF_8) + " " + query);
            }
            // Every path gets errno 0, so the start's other requests do not fail.
            byte[] answer = "{\"errno\":0,\"errmsg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // The host is a shared setting, so the old value is kept and restored in the finally
        // block.
        String oldHost = LoginInfo.getInstance().getHost();
        LoginInfo.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort());
        try {
            CountDownLatch done = new CountDownLatch(1);
            List<Integer> errnos = new CopyOnWriteArrayList<>();
            // Both callbacks record an errno. A single 0 in the list therefore means one callback
            // arrived, carrying errno 0.
            DrunkWakeBiz.Companion.requestDrunkWakeInfo("order-7", new NetRequestCallback<DrunkWakeInfo>() {
                @Override
                public void onReceiveResponse(String id, DrunkWakeInfo response) {
                    errnos.add(response.errno);
                    done.countDown();
                }

                @Override
                public void onReceiveError(String id, BaseNetResponse response) {
                    errnos.add(response.errno);
                    done.countDown();
                }
            });
            // Waiting 50 ms at a time and draining the main looper in between lets callbacks
            // posted there run. The loop gives up after 10 s.
            long deadline = System.currentTimeMillis() + 10000;
            while (!done.await(50, TimeUnit.MILLISECONDS) && System.currentTimeMillis() < deadline) {
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            // A count still at 1 means the loop timed out before any callback.
            assertEquals(0, done.getCount());
            assertEquals(List.of(0), errnos);
            assertEquals(1, hits.size());
            assertTrue(hits.get(0), hits.get(0).startsWith("POST /dDrunkReminder"));
            // The order id may be in the body or the query, and the recorded hit holds both.
            assertTrue(hits.get(0), hits.get(0).contains("order_id=order-7"));
        } finally {
            LoginInfo.getInstance().setHost(oldHost);
            server.stop(0);
        }
    }
}
