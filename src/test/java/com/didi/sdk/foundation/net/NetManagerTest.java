package com.didi.sdk.foundation.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.didi.sdk.foundation.net.core.initconfig.PrivacyConfig;
import com.didichuxing.foundation.rpc.annotation.ThreadType;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class NetManagerTest {
    private HttpServer server;
    // Bodies by path: the app's start sends its own requests to the same server.
    private final Map<String, String> bodies = new ConcurrentHashMap<>();
    private volatile String answer;

    @Before
    public void setUp() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            bodies.put(exchange.getRequestURI().getPath(),
                    new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/gw";
        PrivacyConfig privacy = new PrivacyConfig(null, null,
                Collections.singletonList("/gw/dLogin"), Arrays.asList("imei", "mac"));
        NetComponent.getInstance().init(new NetRequestConfig(base,
                Collections.singletonMap("imei", (Object) "123456"), true, privacy));
    }

    @After
    public void tearDown() {
        server.stop(0);
        NetComponent.getInstance().init(null);
    }

    static class Result extends BaseNetResponse {
        String data;
    }

    @Test
    public void privacyParamsAreStrippedOnlyForMatchingUrls() {
        answer = "{\"errno\":0,\"data\":\"ok\"}";
        AtomicReference<Result> got = new AtomicReference<>();
        NetRequest login = new NetRequest.Builder().setPath("dLogin/index").addParam("token", "t1")
                .setThreadType(ThreadType.WORKER).build();
        NetManager.getInstance().execute(login, new NetRequestCallback<Result>() {
            @Override
            public void onReceiveResponse(String id, Result response) {
                got.set(response);
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
            }
        });
        assertEquals("ok", got.get().data);
        String loginBody = bodies.get("/gw/dLogin/index");
        assertFalse(loginBody, loginBody.contains("imei"));
        assertTrue(loginBody.contains("token=t1"));

        NetManager.getInstance().execute(new NetRequest.Builder().setPath("dOther").build(), null);
        assertTrue(bodies.get("/gw/dOther").contains("imei=123456"));
    }

    @Test
    public void nonZeroErrnoAndTransportFailureGoToOnReceiveError() {
        answer = "{\"errno\":50000,\"errmsg\":\"busy\"}";
        AtomicReference<BaseNetResponse> error = new AtomicReference<>();
        NetRequestCallback<Result> callback = new NetRequestCallback<Result>() {
            @Override
            public void onReceiveResponse(String id, Result response) {
                throw new AssertionError("no success expected");
            }

            @Override
            public void onReceiveError(String id, BaseNetResponse response) {
                error.set(response);
            }
        };
        NetRequest request = new NetRequest.Builder().setPath("dX").setThreadType(ThreadType.WORKER).build();
        assertNull(NetManager.getInstance().execute(request, callback));
        assertEquals(50000, error.get().errno);
        assertEquals("busy", error.get().errmsg);

        server.stop(0);
        NetManager.getInstance().execute(new NetRequest.Builder().setPath("dX").retry(false)
                .setThreadType(ThreadType.WORKER).build(), callback);
        assertEquals(BaseNetResponse.ERRNO_NETWORK, error.get().errno);
    }
}
