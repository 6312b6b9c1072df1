package com.didi.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.hardware.Sensor;
import android.os.Build;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.didi.common.hundredseventysevenikpsbxm.OrientationSensor;
import com.didi.common.map.MapVendor;
import com.didi.common.maptype.MapVendorUtil;
import com.didi.map.lib.permission.MapPermissionDescUtil;
import com.didi.map.sdk.assistant.action.JsonUtils;
import com.didi.map.sdk.assistant.business.Scenes;
import com.didi.map.sdk.assistant.business.WakeScenePresenter;
import com.didi.map.sdk.assistant.net.action.ActionResult;
import com.didi.map.sdk.assistant.ui.SceneView;
import com.didi.map.sdk.assistant.ui.VoiceViewPresenter;
import com.didi.map.sdk.assistant.ui.WakeScene;
import com.didi.map.sdk.fullscreen.cutout.CutoutPhoneChecker;
import com.didi.map.sdk.sharetrack.listener.NaviDistanceListener;
import com.didi.map.sdk.sharetrack.navi.NaviRouteProvider;
import com.didi.map.sdk.sharetrack.navi.NaviRouteProviderFactory;
import com.didi.map.sdk.sharetrack.soso.DDNaviRouteProviderImpl;
import com.didi.nav.driving.glidewrapper.GlideWrapper;
import com.didi.nav.driving.glidewrapper.GlideWrapperBuilder;
import com.didi.nav.driving.glidewrapper.DiskCacheStrategyWrapper;
import com.didi.nav.driving.glidewrapper.RequestWrapperListener;
import com.didi.nav.driving.glidewrapper.RequestWrapperBuilder;
import com.didi.nav.driving.glidewrapper.exception.GlideWrapperException;
import android.graphics.drawable.Drawable;
import com.didi.nav.driving.glidewrapper.glide.GlideWrapperProviderImpl;
import com.didi.nav.driving.glidewrapper.target.TargetWrapper;
import com.didi.nav.driving.glidewrapper.spi.GlideWrapperProvider;
import com.didi.nav.sdk.common.R;
import com.didi.nav.sdk.common.navigation.DiDiNavigationContract.TouchToCloseStatus;
import com.didi.nav.sdk.common.widget.fullv2.NavTouchToCloseView;
import com.didichuxing.apollo.sdk.Apollo;
import org.json.JSONObject;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Base64;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class MapUiHelpersTest {

    @Test
    public void permissionDescOverlaysTheActivity() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MapPermissionDescUtil.INSTANCE.showPermissionDesc(activity, "Location", "To find you");
        ViewGroup decor = (ViewGroup) activity.getWindow().getDecorView();
        assertEquals("Location", ((TextView) decor.findViewById(com.didi.map.lib.R.id.permission_name)).getText().toString());
        MapPermissionDescUtil.INSTANCE.hidePermissionDesc();
        assertEquals(null, decor.findViewById(com.didi.map.lib.R.id.permission_name));
    }

    static class SceneUnderTest extends WakeScenePresenter {
        final List<Integer> clicks = new ArrayList<>();

        @Override
        protected void onViewEvent(SceneView view, int clickId) {
            clicks.add(clickId);
        }

        @Override
        public void onActionResult(ActionResult result) {
        }
    }

    @Test
    public void wakeSceneReceivesViewClicks() {
        SceneUnderTest presenter = new SceneUnderTest();
        VoiceViewPresenter view = new VoiceViewPresenter();
        WakeScene scene = JsonUtils.fromJson("{\"name\":\"nav\",\"text\":\"Go\"}", WakeScene.class);
        presenter.enterScene(RuntimeEnvironment.getApplication(), "k", scene, Scenes.SceneType.WAKE, view);
        view.click(() -> scene, 7);
        assertEquals(Collections.singletonList(7), presenter.clicks);
        presenter.release();
        assertEquals(null, presenter.getActiveScene());
    }

    @Test
    public void cutoutModelsComeFromTheToggle() {
        Context app = RuntimeEnvironment.getApplication();
        assertFalse(CutoutPhoneChecker.isSpecialCutoutPhone(app));
        Apollo.setToggle("dolphin_cutout_special_phone_model", true,
                new JSONObject(Collections.singletonMap("os_models", "X1," + Build.MODEL)));
        assertTrue(CutoutPhoneChecker.isSpecialCutoutPhone(app));
        Apollo.setToggle("dolphin_cutout_special_phone_model", false, null);
    }

    @Test
    public void shareTrackProviderMeasuresTheRoute() {
        NaviRouteProvider provider = NaviRouteProviderFactory.getProvider(RuntimeEnvironment.getApplication());
        assertTrue(provider instanceof DDNaviRouteProviderImpl);
        NaviRouteProvider.NaviRouteRequest request = new NaviRouteProvider.NaviRouteRequest();
        request.origin = new com.didi.common.map.model.LatLng(39.90, 116.40);
        request.destination = new com.didi.common.map.model.LatLng(39.91, 116.40);
        int[] meters = {-1};
        provider.requestNaviRouteDistance(request, new NaviDistanceListener() {
            @Override
            public void onDistanceResult(int meter) {
                meters[0] = meter;
            }

            @Override
            public void onDistanceResult() {
                meters[0] = -2;
            }
        });
        assertEquals(1113, meters[0], 2);
        Apollo.setToggle("navi_start_voice_new", true, null);
        provider.reqestNaviRoute(request);
        assertTrue(provider.getNavigationTTS().contains("1.1"));
        Apollo.setToggle("navi_start_voice_new", false, null);
    }

    @Test
    public void mapVendorIsChosenByPackage() {
        Context app = RuntimeEnvironment.getApplication();
        assertEquals(MapVendor.DIDI, MapVendorUtil.resolveMapVendor(null, app));
        assertEquals(MapVendor.GOOGLE, MapVendorUtil.resolveMapVendor(MapVendor.GOOGLE, app));
        Context global = new android.content.ContextWrapper(app) {
            @Override
            public Context getApplicationContext() {
                return this;
            }

            @Override
            public String getPackageName() {
                return "com.didiglobal.driver.br";
            }
        };
        assertEquals(MapVendor.GOOGLE, MapVendorUtil.resolveMapVendor(MapVendor.DIDI, global));
    }

    @Test
    public void orientationSensorDeliversTheFilteredAzimuth() {
        OrientationSensor sensor = OrientationSensor.getInstance(RuntimeEnvironment.getApplication());
        List<Float> azimuths = new ArrayList<>();
        sensor.register((azimuth, pitch, roll) -> azimuths.add(azimuth));
        Sensor orientation = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION);
        for (float value : new float[]{20f, 14f, 90f}) {
            sensor.onSensorChanged(SensorEventBuilder.newBuilder().setSensor(orientation)
                    .setValues(new float[]{value, 0f, 0f}).build());
        }
        assertEquals(2, azimuths.size());
        assertEquals(10f, azimuths.get(0), 0.001f);
        assertEquals(12f, azimuths.get(1), 0.001f);
        sensor.release();
    }

    @Test
    public void glideWrapperGoesToTheRegisteredProvider() throws Exception {
        assertTrue(ServiceLoader.load(GlideWrapperProvider.class).get() instanceof GlideWrapperProviderImpl);
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        assertMissingFileFailsToLoad(GlideWrapper.with(activity), activity);
    }

    @Test
    public void glideWrapperLoadsForAPlatformFragment() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        android.app.Fragment fragment = new android.app.Fragment();
        activity.getFragmentManager().beginTransaction().add(fragment, "host").commit();
        activity.getFragmentManager().executePendingTransactions();
        assertMissingFileFailsToLoad(GlideWrapper.with(fragment), activity);
    }

    /** Loads a missing file through the given host's request and waits for the failure report. */
    private static void assertMissingFileFailsToLoad(GlideWrapperBuilder glide, Activity activity) throws Exception {
        boolean[] failed = {false};
        glide.load("file:///nowhere/missing.png").override(10).listener(new RequestWrapperListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideWrapperException e, Object model, boolean isFirstResource) {
                failed[0] = e != null;
                return true;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, boolean isFirstResource) {
                return false;
            }
        }).into(new ImageView(activity));
        for (int i = 0; i < 100 && !failed[0]; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(failed[0]);
    }

    private static final byte[] RED_PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABQAAAAUCAIAAAAC64paAAAAGklEQVR42mP4z8BANmIY1TyqeVTzqOaB1QwAMc2OgIQLi4wAAAAASUVORK5CYII=");

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @SuppressWarnings("unchecked")
    public void glideWrapperKeepsNoDiskCopyWhenToldAndDrawsTheCircleBorder() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/red.png", exchange -> {
            hits.incrementAndGet();
            exchange.sendResponseHeaders(200, RED_PNG.length);
            exchange.getResponseBody().write(RED_PNG);
            exchange.close();
        });
        server.start();
        Activity activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity.class).setup().get();
        List<Bitmap> loaded = new CopyOnWriteArrayList<>();
        try {
            for (int n = 1; n <= 2; n++) {
                ((RequestWrapperBuilder<Bitmap>) GlideWrapper.with(activity).asBitmap())
                        .load("http://127.0.0.1:" + server.getAddress().getPort() + "/red.png")
                        .diskCacheStrategy(DiskCacheStrategyWrapper.NONE).skipMemoryCache(true)
                        .circleCrop(4f, Color.BLUE)
                        .into(new TargetWrapper<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource) {
                                loaded.add(resource);
                            }
                        });
                for (int i = 0; i < 200 && loaded.size() < n; i++) {
                    Thread.sleep(25);
                    ShadowLooper.idleMainLooper();
                }
            }
        } finally {
            server.stop(0);
        }
        // No disk copy is kept, so the second load asks the server again; the border rings the red circle.
        assertEquals(2, hits.get());
        assertEquals(Color.BLUE, loaded.get(1).getPixel(10, 2));
    }

    private static void touch(View view, int action, float x, long downTime) {
        MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x, 100f, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    @Test
    public void touchToCloseReportsFastSwipesAndTaps() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NavTouchToCloseView view = new NavTouchToCloseView(activity);
        List<TouchToCloseStatus> statuses = new ArrayList<>();
        view.setCloseStatusChangedListener(new NavTouchToCloseView.CloseStatusListener() {
            @Override
            public void onStatusChanged(TouchToCloseStatus status) {
                statuses.add(status);
            }

            @Override
            public void onReset() {
            }
        });
        View area = view.findViewById(R.id.nav_touch_to_close_area);
        long t = SystemClock.uptimeMillis();
        touch(area, MotionEvent.ACTION_DOWN, 400f, t);
        touch(area, MotionEvent.ACTION_UP, 400f, t);
        touch(area, MotionEvent.ACTION_DOWN, 400f, t);
        touch(area, MotionEvent.ACTION_MOVE, 390f, t);
        touch(area, MotionEvent.ACTION_UP, 380f, t);
        assertEquals(TouchToCloseStatus.ACTION_DOWN, statuses.get(0));
        assertEquals(TouchToCloseStatus.ACTION_CANCEL, statuses.get(1));
        assertEquals(TouchToCloseStatus.ACTION_UP_EXECUTE, statuses.get(3));
        view.showGuideView(true);
        view.showGuideView(true);
    }
}
