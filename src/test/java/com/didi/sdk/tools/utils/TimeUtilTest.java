package com.didi.sdk.tools.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.core.home.util.HomeAdTrackHelper;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class TimeUtilTest {

    @Test
    public void countdownWrapsMinutesAndDaysFollowBeijingTime() {
        // 59,999 ms gives "00:59", so partial seconds are dropped. 3,725,000 ms is 1 h 2 min 5 s
        // and gives "02:05", so hours are not shown.
        assertEquals("00:59", TimeUtil.getFormattedCountdown(59_999));
        assertEquals("02:05", TimeUtil.getFormattedCountdown(3_725_000));
        // 2024-01-01 23:30 and 2024-01-02 00:30 at +08:00: one hour apart, two days
        long lateEvening = 1_704_123_000_000L;
        assertFalse(TimeUtil.isSameDay(lateEvening, lateEvening + 3_600_000));
        // One hour earlier is 22:30 on the same day, so this pair counts as one day.
        assertTrue(TimeUtil.isSameDay(lateEvening, lateEvening - 3_600_000));
        // A zero time with a null format gives an empty string.
        assertEquals("", TimeUtil.formatTime(0, null));
    }

    @Test
    public void homeAdTracksToTheResourceHostCarryTheTimeInMillis() throws Exception {
        List<String> hits = new CopyOnWriteArrayList<>();
        HttpServer proxy = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        proxy.createContext("/", exchange -> {
            // The URI and body are both recorded, so st is found wherever the request carries it.
            hits.add(exchange.getRequestURI() + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            exchange.sendResponseHeaders(200, -1);
            exchange.close();
        });
        proxy.start();
        // the resource host is reached through a proxy on this machine
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(proxy.getAddress().getPort()));
        // Taken before sending, so st must lie between this time and the time of the check.
        long before = System.currentTimeMillis();
        String hit = null;
        try {
            HomeAdTrackHelper.doSendReq(new ArrayList<>(List.of("http://beacon.example/show")));
            // Polls for up to 250 × 20 ms = 5 s.
            for (int i = 0; i < 250 && hit == null; i++) {
                Thread.sleep(20);
                hit = hits.stream().filter(h -> h.startsWith("http://beacon.example/show")).findFirst().orElse(null);
            }
        } finally {
            // Cleared in finally so later tests do not route through the stopped proxy.
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
            proxy.stop(0);
        }
        // If no request arrived, hit is null and this line fails the test.
        long st = Long.parseLong(hit.replaceAll(".*st=(\\d+).*", "$1"));
        assertTrue(hit, st >= before && st <= System.currentTimeMillis());
    }
}
