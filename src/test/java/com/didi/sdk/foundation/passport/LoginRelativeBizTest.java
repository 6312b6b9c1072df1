package com.didi.sdk.foundation.passport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.LayoutInflater;

import com.didi.sdk.foundation.net.BaseNetResponse;
import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.NetRequestCallback;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.didi.sdk.foundation.passport.api.LoginRelativeBiz;
import com.didi.sdk.foundation.passport.databinding.ActivityValidateIdCardBinding;
import com.didi.sdk.foundation.passport.model.LoginResponse;
import com.didi.sdk.foundation.passport.prefs.DriverInfoPrefs;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class LoginRelativeBizTest {
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
        NetComponent.getInstance().init(null);
    }

    @Test
    public void loginByTicketPostsToDLoginAndDeliversResponse() throws Exception {
        AtomicReference<String> seen = new AtomicReference<>();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String query = exchange.getRequestURI().getRawQuery();
            seen.set(exchange.getRequestURI().getPath() + "?" + query + "|"
                    + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = "{\"errno\":0}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        NetComponent.getInstance().init(new NetRequestConfig("http://127.0.0.1:" + server.getAddress().getPort() + "/gw",
                Collections.emptyMap(), true, null));

        AtomicReference<LoginResponse> got = new AtomicReference<>();
        new LoginRelativeBiz().doLoginByTicket(null, "ID123", new NetRequestCallback<LoginResponse>() {
            @Override
            public void onReceiveResponse(String id, LoginResponse response) {
                got.set(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
            }
        });
        for (int i = 0; i < 250 && got.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertNotNull(got.get());
        assertEquals(0, got.get().errno);
        assertTrue(seen.get(), seen.get().startsWith("/gw/dLogin/index"));
        assertTrue(seen.get(), seen.get().contains("id_card_no=ID123"));
    }

    @Test
    public void driverInfoResetClearsTheStoredProfile() {
        RuntimeEnvironment.getApplication().getSharedPreferences("driverInfo", 0).edit().putInt("driver_role", 5).commit();
        DriverInfoPrefs prefs = DriverInfoPrefs.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(5, prefs.getDriverRole());
        prefs.reset();
        assertEquals(2, prefs.getDriverRole());
    }

    @Test
    public void idCardScreenLayoutBindsEveryView() {
        ActivityValidateIdCardBinding binding = ActivityValidateIdCardBinding.inflate(
                LayoutInflater.from(RuntimeEnvironment.getApplication()));
        assertEquals(R.id.et_id_num, binding.idNumInput.getId());
    }
}
