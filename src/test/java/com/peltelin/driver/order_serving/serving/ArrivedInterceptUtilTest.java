package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowToast;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ArrivedInterceptUtilTest {

    @Test
    public void pickupOrderAppliesForArrivalAndARefusalIsToasted() throws Exception {
        List<String> paths = new CopyOnWriteArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] out = "{\"errno\":0,\"errmsg\":\"too far from the pickup\"}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        NetRequestConfig old = NetComponent.getInstance().getRequestConfig();
        NetComponent.getInstance().init(new NetRequestConfig(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/gw", null, false, null));
        try {
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = "oid-arrive";
            order.mStatus = 4;
            OrderCache.getInstance().put(order);
            ArrivedInterceptUtil.applyArrivedAppoint();
            Thread.sleep(300);
            assertTrue(paths.toString(), paths.isEmpty());

            order.mStatus = 1;
            ArrivedInterceptUtil.applyArrivedAppoint();
            long deadline = System.currentTimeMillis() + 10000;
            while (!"too far from the pickup".equals(ShadowToast.getTextOfLatestToast())
                    && System.currentTimeMillis() < deadline) {
                Thread.sleep(50);
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("too far from the pickup", ShadowToast.getTextOfLatestToast());
            assertEquals(1, paths.size());
            assertTrue(paths.get(0).endsWith("dApplyArrived"));
        } finally {
            OrderCache.getInstance().clear();
            NetComponent.getInstance().init(old);
            server.stop(0);
        }
    }
}
