package com.didi.sdk.tools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import com.didi.sdk.foundation.hybrid.utils.WebViewUtils;
import com.didi.sdk.tools.imageloader.ImageLoader;
import com.didi.sdk.tools.widgets.NetImageView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.Base64;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class FoundationToolsTest {
    /**
     * Raw image bytes that the local server returns for /a.png.
     */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=");

    @Test
    public void destroyWebViewPausesMediaThenTearsTheViewDown() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout parent = new FrameLayout(activity);
        WebView web = new WebView(activity);
        parent.addView(web);

        // A real view gives true. null gives false and no teardown.
        assertTrue(WebViewUtils.destroyWebView(web));
        // Playing media is paused through a javascript: URL before the view is detached from its
        // parent and destroyed.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("javascript:"));
        assertTrue(shadowOf(web).getLastLoadedUrl().contains("av.pause()"));
        assertNull(web.getParent());
        assertTrue(shadowOf(web).wasDestroyCalled());
        assertFalse(WebViewUtils.destroyWebView(null));
    }

    @Test
    public void netImageViewLoadsThroughImageLoaderAndTellsTheCallback() throws Exception {
        // Port 0 lets the system pick a free port, which is read back through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/a.png", exchange -> {
            exchange.getResponseHeaders().add("Content-Type", "image/png");
            // Content-Length equals the byte count, so the whole body is sent before close.
            exchange.sendResponseHeaders(200, PNG.length);
            exchange.getResponseBody().write(PNG);
            exchange.close();
        });
        server.start();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        NetImageView image = new NetImageView(activity);
        // A fixed 20x20 size gives the view non-zero bounds.
        activity.setContentView(image, new ViewGroup.LayoutParams(20, 20));
        List<String> heard = new CopyOnWriteArrayList<>();
        try {
            image.loadImage("http://127.0.0.1:" + server.getAddress().getPort() + "/a.png", 0, 0,
                    new ImageLoader.DisplayCallback() {
                        @Override
                        public boolean onLoadSucceed(Drawable drawable) {
                            heard.add("loaded");
                            return false;
                        }

                        @Override
                        public boolean onLoadFail() {
                            heard.add("failed");
                            return false;
                        }
                    });
            // Polls for up to 200 × 25 ms = 5 s. The main looper is idled on each pass so
            // callbacks posted to it are delivered.
            for (int i = 0; i < 200 && heard.isEmpty(); i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // The server is stopped in finally so a failed load does not leave the port bound.
            server.stop(0);
        }
        assertEquals(List.of("loaded"), heard);
        assertTrue(image.getDrawable() != null);
    }
}
