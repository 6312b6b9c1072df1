package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.didi.sdk.foundation.tools.BroadcastsKt;
import com.peltelin.driver.order_serving.serving.component.passengerinfo.view.PassengerCardTopViewLayout;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.ViewType;
import com.peltelin.driver.order_serving.serving.component.subpassengerinfo.view.SubPassengerInfoView;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class PassengerCardTopTest {
    private final List<String> requests = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private NetRequestConfig oldConfig;

    @After
    public void tearDown() {
        NetComponent.getInstance().init(oldConfig);
        server.stop(0);
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static void serial(String action) {
        BroadcastsKt.sendBroadcast(new Intent(action).putExtra("param_serial_strive_oid", "serial-20"));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void serialOrderAndSceneCardFollowTheirPresenters() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            requests.add(path);
            String body = path.endsWith("dGetTripOrderInfo")
                    ? "{\"errno\":0,\"travel_list\":{\"order_list\":[{\"oid\":\"other\"},{\"oid\":\"serial-20\",\"imControlInfo\":{\"level\":1}}]}}"
                    : "{\"errno\":0,\"data\":{}}";
            byte[] out = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        oldConfig = NetComponent.getInstance().getRequestConfig();
        NetComponent.getInstance().init(new NetRequestConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/gw",
                Collections.emptyMap(), false, null));

        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        PassengerCardTopViewLayout top = new PassengerCardTopViewLayout(page);
        page.setContentView(top);
        SubPassengerInfoView serialCard = top.getSubPassengerInfoView();
        assertEquals(View.GONE, serialCard.getVisibility());

        // the serial order arrives: the card shows, follows the navigation state, looks the order up
        serial("action_serial_received_view_show");
        assertEquals(View.VISIBLE, serialCard.getVisibility());
        assertEquals("Next order", serialCard.getTitle().getText().toString());
        top.getPresenter().getSubPsgPresenter().changeViewByNavStatus(true);
        assertEquals(ViewType.NAV_VIEW, serialCard.getViewType());
        idleUntil(() -> requests.contains("/gw/dGetTripOrderInfo") && !serialCard.getContactButton().isEnabled());

        top.getPresenter().getSceneCardPresenter().getSceneCardInfo("serial-20");
        idleUntil(() -> top.getSceneCardView().getVisibility() == View.VISIBLE);

        // cancelled: hidden, and the navigation state no longer changes it
        serial("action_serial_order_canceled");
        assertEquals(View.GONE, serialCard.getVisibility());
        top.getPresenter().getSubPsgPresenter().changeViewByNavStatus(false);
        assertEquals(ViewType.NAV_VIEW, serialCard.getViewType());

        // the page is gone: its receiver too
        page.setContentView(new View(page));
        serial("action_serial_received_view_show");
        assertFalse(serialCard.getVisibility() == View.VISIBLE);
    }
}
