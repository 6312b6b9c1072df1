package com.didi.flp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import android.hardware.Sensor;
import android.hardware.SensorManager;
import com.didi.flp.v3.DriftLocationInterceptor;
import com.didi.flp.v3.jni.JniUtils;
import com.didi.flp.v3.LocationDataCenter;
import com.didi.flp.v3.VDRLocationPlugin;
import com.didi.flp.v3.WorkThreadDispatchers;
import com.didi.payment.sign.track.SignTracker;
import com.didi.sdk.business.api.CityInfo;
import com.didi.sdk.business.api.LocationService;
import com.didi.sdk.business.api.LoginStore;
import com.didi.flp.v3.jni.NativeUtils;
import com.didi.vdr.utils.MemoryInfoUtils;
import com.didichuxing.afanty.feedback.params.FeedbackParams;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.bigdata.dp.locsdk.check.CheckInfoStore;
import com.didichuxing.bigdata.dp.locsdk.check.LocationStabilityCheckManager;
import com.didichuxing.bigdata.dp.locsdk.common.DLocation;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationExtraVDRInfo;
import com.didichuxing.bigdata.dp.locsdk.common.DLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.common.cache.DAppContextCache;
import com.didichuxing.bigdata.dp.locsdk.common.DefaultDLocationPlugin;
import com.didichuxing.geo.coordinate.CoordinateConverter;
import com.peltelin.driver.LocalGateway;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class FusionLocationTest {

    /**
     * Polls up to 100 times 50 ms, about 5 s, then asserts, so a condition never met fails instead
     * of hanging.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
    }

    /**
     * A GPS fix with 5 m accuracy, stamped with the current time.
     */
    private static Location fix(double lat, double lng) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setAccuracy(5f);
        location.setTime(System.currentTimeMillis());
        return location;
    }

    @Test
    public void locationManagerFusesEachGpsFixThroughTheVdrPlugin() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Started by the app's start: DriverApplicationDelegate -> LocationReportServiceProvider.start()
        DIDILocationManager manager = DIDILocationManager.getInstance(app);
        FusionLocationProvider provider = FusionLocationProvider.getInstance(app);
        await(() -> VDRLocationPlugin.Companion.getInstance().isRunning().get());

        provider.onGpsLocation(fix(39.9, 116.4));

        // The fix goes in as lat 39.9, lng 116.4; convert takes longitude first and its result is
        // read as [lng, lat].
        double[] wgs = CoordinateConverter.convert(116.4, 39.9, 0);
        // Other fixes may arrive first (the start's location runs in every test): wait for this one.
        await(() -> manager.getLastKnownLocation() != null
                && Math.abs(manager.getLastKnownLocation().getLongitude() - wgs[0]) < 1e-9);
        DIDILocation last = manager.getLastKnownLocation();
        assertEquals(wgs[0], last.getLongitude(), 1e-9);
        assertEquals(wgs[1], last.getLatitude(), 1e-9);
        // The same drift result the drift test below gets with its toggle off.
        assertEquals(-3, provider.getLastDriftResult());
        manager.stop();
    }

    @Test
    public void aFusedLocationLooksUpTheDriversCityAtTheGateway() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        try (LocalGateway gateway = new LocalGateway(path -> path.endsWith("/dGeoReverse/index")
                ? "{\"errno\":0,\"data\":{\"city_id\":33}}" : "{\"errno\":0}")) {
            // Signs in before the fix, so the city lookup and the reports below run for this user.
            LoginStore.getInstance().save("tok", "u1", "138", "T1");
            await(() -> VDRLocationPlugin.Companion.getInstance().isRunning().get());
            FusionLocationProvider.getInstance(app).onGpsLocation(fix(39.9, 116.4));
            // Waits for the gateway's answer to set city 33.
            LocalGateway.idleUntil(() -> CityInfo.getInstance().getCityId() == 33);
            // The lookup must have sent the latitude that the city info now holds.
            assertTrue(gateway.last("dGeoReverse/index").contains("lat=" + CityInfo.getInstance().getLat()));
            // signed in before the city came: sign events and feedback reports carry it; the capture SDK reads the fix
            Map<String, Object> event = new HashMap<>();
            SignTracker.track(app, "sign_sw", event);
            assertEquals(33, event.get("city_id"));
            assertEquals("33", FeedbackParams.createParams().get("cityId"));
            assertEquals(CityInfo.getInstance().getLat(), LocationService.getInstance().getLatitude(), 0);
            assertEquals(CityInfo.getInstance().getLng(), LocationService.getInstance().getLongitude(), 0);
        } finally {
            // Resets the city so later tests start without city 33.
            CityInfo.getInstance().update(0, 0, 0);
        }
    }

    @Test
    public void pluginLookupFallsBackToDefaultAndVdrIsOneInstance() {
        // The VDR alias must give back the same single instance, not a new plugin.
        assertSame(VDRLocationPlugin.Companion.getInstance(),
                DLocationPlugin.Companion.getDLocationPlugin(DLocationPlugin.ALIAS_DIDI_VDR));
        // An unknown alias falls back to the default plugin instead of null.
        assertTrue(DLocationPlugin.Companion.getDLocationPlugin("alias_unknown") instanceof DefaultDLocationPlugin);
    }

    @Test
    public void fusedLocationsMapSlopeAndConfidenceAndDropBadOnes() throws Exception {
        VDRLocationPlugin plugin = VDRLocationPlugin.Companion.getInstance();
        List<Object> seen = new ArrayList<>();
        plugin.setSlopeStatusCallBack(seen::add);
        plugin.setLowConfidenceStatusCallBack(seen::add);
        await(() -> plugin.isRunning().get()); // started by the app's start (FusionLocationProvider.start)
        CountDownLatch started = new CountDownLatch(1);
        // Waiting for a task posted to the ESKF thread shows that thread runs before fused
        // locations are sent.
        WorkThreadDispatchers.INSTANCE.getEskfWorkThreadDispatcher().post(started::countDown);
        started.await(5, TimeUnit.SECONDS);
        DLocation bad = new DLocation();
        // A NaN latitude and a location left at its defaults must both be dropped with no
        // callback.
        bad.setLatitude(Double.NaN);
        NativeUtils.onFuseLocChanged(bad);
        DLocation zero = new DLocation();
        NativeUtils.onFuseLocChanged(zero);
        assertTrue(seen.isEmpty());

        DLocation good = new DLocation();
        good.setLatitude(39.9);
        good.setLongitude(116.4);
        DLocationExtraVDRInfo info = new DLocationExtraVDRInfo();
        // Slope status 1 maps to TUNNEL_IN and low-confidence 0 to HIGH; slope is reported first.
        info.setSlopeStatus(1);
        info.setLowConfidenceStatus(0);
        good.putDLocationExtra(info);
        NativeUtils.onFuseLocChanged(good);
        assertEquals(VDRLocationPlugin.SlopeStatusEnum.TUNNEL_IN, seen.get(0));
        assertEquals(VDRLocationPlugin.LowConfidenceStatusEnum.HIGH, seen.get(1));
    }

    @Test
    public void driftModelIsCopiedFromAssetsAtTheStartAndIsOffWithoutItsToggle() {
        // FusionLocationProvider.start() copied it into the files of the app it started with
        assertTrue(new File(DAppContextCache.INSTANCE.getApplicationContext().getFilesDir(), "FLPSDK/model.ckpt").exists());
        // With its toggle off the drift check answers -3, the value the first test also sees.
        assertEquals(-3, DriftLocationInterceptor.INSTANCE.updateGPS(fix(39.9, 116.4)));
    }

    @Test
    public void sensorsAreRefusedWhenMemoryIsBelowTheThreshold() {
        Map<String, Object> params = new HashMap<>();
        // With the control toggle on, these parameters make the memory check refuse the IMU
        // listener.
        params.put(MemoryInfoUtils.useSystemMemoryInfoKey, 1.0);
        params.put(MemoryInfoUtils.systemTotalMemKey, 1e12);
        Apollo.setToggle(MemoryInfoUtils.memoryInfoControlKey, true, new JSONObject(params));
        assertFalse(LocationDataCenter.INSTANCE.startIMUListener());

        // With the toggle off the check no longer refuses, so the listener starts; it is stopped
        // again for later tests.
        Apollo.setToggle(MemoryInfoUtils.memoryInfoControlKey, false, null);
        assertTrue(LocationDataCenter.INSTANCE.startIMUListener());
        LocationDataCenter.INSTANCE.stopIMUListener();
    }

    @Test
    public void imuReadingsReachTheEngineFromTheLocationStart() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        SensorManager sensors = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
        Sensor acc = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        // the device's accelerometer, added after the app's start: the location starts again to find it
        Shadows.shadowOf(sensors).addSensor(acc);
        DIDILocationManager manager = DIDILocationManager.getInstance(app);
        manager.stop();
        manager.start();
        // Read before the event, so exactly one more reading is expected.
        int before = JniUtils.getAccelerationCount();
        Shadows.shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder().setSensor(acc)
                .setValues(new float[]{0f, 0f, 9.8f}).setTimestamp(1L).build());
        await(() -> JniUtils.getAccelerationCount() == before + 1);
        manager.stop();
    }

    @Test
    public void stabilityCheckWritesItsReport() throws Exception {
        DIDILocationManager.getInstance(RuntimeEnvironment.getApplication());
        LocationStabilityCheckManager.INSTANCE.start();
        await(() -> {
            // Each poll advances the main looper 1.1 s, so the check's timer can fire while await
            // waits.
            ShadowLooper.idleMainLooper(1100, TimeUnit.MILLISECONDS);
            return !CheckInfoStore.INSTANCE.getInfo().isEmpty();
        });
        LocationStabilityCheckManager.INSTANCE.stop();
        assertNotNull(CheckInfoStore.INSTANCE.getInfo());
        // The report must mention GPS.
        assertTrue(CheckInfoStore.INSTANCE.getInfo().contains("GPS"));
    }
}
