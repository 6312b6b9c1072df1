package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import com.didi.sdk.foundation.net.NetComponent;
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig;
import com.peltelin.driver.order_serving.serving.component.scenecard.model.SceneCardResponse;
import com.peltelin.driver.order_serving.serving.component.scenecard.presenter.SceneCardPresenter;
import com.peltelin.driver.order_serving.serving.component.scenecard.view.ISceneCardView;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class SceneCardPresenterTest {

    @Test
    public void sceneCardShowsOnAGoodAnswerAndHidesOnAnErrno() throws Exception {
        AtomicReference<String> answer = new AtomicReference<>("{\"errno\":0,\"data\":{\"right_card\":{}}}");
        List<String> paths = new ArrayList<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            paths.add(exchange.getRequestURI().getPath());
            byte[] out = answer.get().getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, out.length);
            exchange.getResponseBody().write(out);
            exchange.close();
        });
        server.start();
        NetRequestConfig old = NetComponent.getInstance().getRequestConfig();
        NetComponent.getInstance().init(new NetRequestConfig(
                "http://127.0.0.1:" + server.getAddress().getPort() + "/gw", null, false, null));
        try {
            List<Integer> visibility = new ArrayList<>();
            List<SceneCardResponse.Data> shown = new ArrayList<>();
            Application app = RuntimeEnvironment.getApplication();
            SceneCardPresenter presenter = new SceneCardPresenter(app);
            presenter.setView(new ISceneCardView() {
                public void setPresenter(SceneCardPresenter p) { }
                public void setViewVisible(int v) { visibility.add(v); }
                public void setSceneCardInfo(SceneCardResponse.Data data) { shown.add(data); }
            });
            presenter.onCreatePage();

            presenter.getSceneCardInfo("oid-3");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(View.VISIBLE), visibility);
            assertEquals(1, shown.size());
            assertNotNull(shown.get(0).getRightCard());

            answer.set("{\"errno\":5,\"errmsg\":\"no card\"}");
            presenter.getSceneCardInfo("oid-3");
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            assertEquals(List.of(View.VISIBLE, View.GONE), visibility);
            assertTrue(paths.get(0).endsWith("dGetSceneCard"));
        } finally {
            NetComponent.getInstance().init(old);
            server.stop(0);
        }
    }
}
