package com.peltelin.driver.splash.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AdTrackHelperTest {

    @Test
    public void eachNonEmptyTrackUrlIsPostedOnce() throws Exception {
        // The handler runs on the server's own threads, so the hits are kept in a concurrent list
        // and the test waits on a latch.
        List<String> hits = new CopyOnWriteArrayList<>();
        // Two counts, one for each non-empty URL; the empty middle entry must not produce a
        // request.
        CountDownLatch two = new CountDownLatch(2);
        // Port 0 lets the system pick a free port, which is read back to build the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            hits.add(exchange.getRequestMethod() + " " + exchange.getRequestURI().getPath());
            // A length of -1 sends no response body.
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
            two.countDown();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            AdTrackHelper.INSTANCE.doSendReq(new ArrayList<>(Arrays.asList(base + "/show", "", base + "/click")));
            assertTrue(two.await(10, TimeUnit.SECONDS));
            // Exactly two hits means the empty URL was skipped and each real URL was sent once.
            assertEquals(2, hits.size());
            assertTrue(hits.containsAll(Arrays.asList("POST /show", "POST /click")));
        } finally {
            // A delay of 0 stops the server at once, even when the test fails.
            server.stop(0);
        }
    }
}
