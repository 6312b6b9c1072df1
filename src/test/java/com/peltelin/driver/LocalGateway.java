package com.peltelin.driver;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.LoginInfo;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;
import java.util.function.Function;

/**
 * A driver gateway on this machine for tests: the app's host setting (LoginInfo's host) points
 * at it until it is closed; each request is kept as "path?body" and answered by the given
 * function of its path.
 */
public final class LocalGateway implements AutoCloseable {
    public final List<String> requests = new CopyOnWriteArrayList<>();
    private final HttpServer server;
    /**
     * Read at construction, before the constructor points the host here, so close can put it back.
     */
    private final String old = LoginInfo.getInstance().getHost();

    public LocalGateway(Function<String, String> answer) throws IOException {
        // Port 0 lets the system pick a free port; the real one is read back from getAddress.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            // Only the path is kept, not the URI's query string, so the stored form is path, "?"
            // and the request body.
            requests.add(path + "?" + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            byte[] out = answer.apply(path).getBytes(StandardCharsets.UTF_8);
            // The length is known up front, so a fixed-length 200 is sent; closing the body ends
            // the exchange.
            exchange.sendResponseHeaders(200, out.length);
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(out);
            }
        });
        server.start();
        // From here until close, code that reads LoginInfo's host talks to this server.
        LoginInfo.getInstance().setHost("http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** The last request to the operation ("" if none): the app's start may send others here too. */
    public String last(String operation) {
        String found = "";
        for (String request : requests) {
            // Later matches overwrite earlier ones, so the newest wins. The trailing "?" stops a
            // longer path with the same prefix from matching.
            if (request.startsWith("/" + operation + "?")) found = request;
        }
        return found;
    }

    /** This gateway's scheme, host and port, for a setting that takes a host. */
    public String host() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper until done holds (callbacks come back on the main thread), 5 s at most. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // 250 rounds of 20 ms gives about 5 s. Idling runs the queued callbacks, and the sleep
        // gives the server thread time to answer.
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    @Override
    public void close() {
        // The host is restored first. stop(0) does not wait for open exchanges.
        LoginInfo.getInstance().setHost(old);
        server.stop(0);
    }
}
