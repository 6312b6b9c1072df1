package com.peltelin.driver.order_serving.carpool.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanUtilTest {
    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // Dialogs that earlier tests left in the singleton belong to their own, finished windows.
        for (String field : new String[] {"dialog", "loading"}) {
            Field f = DialogManager.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(DialogManager.getInstance(), null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "O1";
        OrderCache.getInstance().put(order);
    }

    @After
    public void tearDown() {
        OrderCache.getInstance().clear();
        NetComponent.getInstance().init(null);
    }

    private static void useServer(int port) {
        NetComponent.getInstance().init(new NetRequestConfig("http://127.0.0.1:" + port,
                Collections.<String, Object>emptyMap(), false, null));
    }

    @Test
    public void aValidPlanOfAKnownOrderReachesTheListener() throws Exception {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            byte[] out = "{\"errno\":0,\"data\":{\"list\":[{\"oid\":\"O1\"}]}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        try {
            useServer(server.getAddress().getPort());
            AtomicReference<List<NRoutePlanData>> plan = new AtomicReference<>();
            new RoutePlanUtil().getRoutePlan(activity, "T1", plan::set);
            for (int i = 0; i < 250 && plan.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("O1", plan.get().get(0).getOid());
            assertEquals(plan.get(), RoutePlanUtil.queryRoutePlanData());
        } finally {
            server.stop(0);
        }
    }

    @Test
    public void noAnswerWithinThirtySecondsOffersARetry() throws Exception {
        try (ServerSocket silent = new ServerSocket(0)) {
            useServer(silent.getLocalPort());
            new RoutePlanUtil().getRoutePlan(activity, "T1", list -> { });
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            assertEquals(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }
}
