package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;

import com.didi.sdk.business.api.BusinessServiceManager;
import com.didi.sdk.business.api.ConfigServiceProvider;
import com.didi.sdk.business.api.LaunchTaskProvider;
import com.didi.sdk.business.api.LoginInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class ServerConfigTest {

    @Test
    public void launchTaskFetchesTheAndroidConfigOnAWorkerThread() throws Exception {
        BlockingQueue<String> bodies = new ArrayBlockingQueue<>(4);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            ByteArrayOutputStream in = new ByteArrayOutputStream();
            try (InputStream is = exchange.getRequestBody()) {
                is.transferTo(in);
            }
            bodies.add(exchange.getRequestURI().getPath() + "?" + in.toString("UTF-8"));
            byte[] out = "{\"errno\":0,\"data\":{\"k\":1}}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        String host = LoginInfo.getInstance().getHost();
        try {
            LoginInfo.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort());
            LaunchTaskProvider.runAll("test");
            String sent = bodies.poll(10, TimeUnit.SECONDS);
            assertTrue(sent, sent.startsWith("/driver/config/getConfig?"));
            assertTrue(sent, sent.contains("apptype=1"));

            BlockingQueue<Object> answers = new ArrayBlockingQueue<>(2);
            BusinessServiceManager.getInstance().getConfigService().request(new ConfigServiceProvider.Request.Callback() {
                @Override
                public void onSuccess(String config) {
                    answers.add(config);
                    answers.add(Looper.myLooper() == Looper.getMainLooper());
                }

                @Override
                public void onFail(int code, String message) {
                    answers.add("fail " + code);
                }
            });
            assertEquals("{\"errno\":0,\"data\":{\"k\":1}}", answers.poll(10, TimeUnit.SECONDS));
            assertNotEquals(Boolean.TRUE, answers.poll(1, TimeUnit.SECONDS));
        } finally {
            LoginInfo.getInstance().setHost(host);
            server.stop(0);
        }
    }
}
