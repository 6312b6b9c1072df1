package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import com.didi.flp.FusionLocationProvider;
import com.didichuxing.apollo.sdk.Apollo;
import com.didi.flp.v3.VDRLocationPlugin;
import com.didichuxing.bigdata.dp.locsdk.DIDILocation;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.geo.coordinate.CoordinateConverter;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.util.EndChargeDelayBehaviorMonitor;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class EndChargeDelayBehaviorMonitorTest {

    /**
     * The arguments are in longitude, latitude order, and the result is read back as [lng, lat]
     * where orders are built.
     */
    private static final double[] END = CoordinateConverter.convert(116.4, 39.9, 0);

    /** A GPS fix, fused as the app's start set it up; true once it is the driver's last location. */
    private static boolean driverAt(double lat, double lng) throws InterruptedException {
        Location fix = new Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lng);
        fix.setAccuracy(5f);
        fix.setTime(System.currentTimeMillis());
        FusionLocationProvider.Companion.getInstance(RuntimeEnvironment.getApplication()).onGpsLocation(fix);
        // The converted coordinates are what the location manager reports back, so they are the
        // ones compared.
        double[] wgs = CoordinateConverter.convert(lng, lat, 0);
        for (int i = 0; i < 100; i++) {
            DIDILocation last = DIDILocationManager.getInstance(RuntimeEnvironment.getApplication()).getLastKnownLocation();
            // Only latitude is compared, and the two fixes in the test differ only in latitude.
            if (last != null && Math.abs(last.getLatitude() - wgs[1]) < 1e-9) {
                return true;
            }
            Thread.sleep(50);
        }
        return false;
    }

    private static NOrderInfo order(String oid) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = oid;
        order.mToLat = END[1];
        order.mToLng = END[0];
        return order;
    }

    @Test
    public void driverNearTheEndIsWatchedOnceAndLeavingItIsReported() throws Exception {
        Apollo.setToggle("hh_driver_going_endcharge_policy", true,
                new JSONObject().put("distance_b", 500).put("stay_x", 600));
        // The fixes are fed only after the VDR plugin runs, waiting up to 5 s for it.
        for (int i = 0; i < 100 && !VDRLocationPlugin.Companion.getInstance().isRunning().get(); i++) {
            Thread.sleep(50);
        }
        // The driver starts exactly at the destination of every order built here.
        assertTrue(driverAt(39.9, 116.4));
        // The same position yields no monitor with 300 but one with 100.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("E2"), 300));
        EndChargeDelayBehaviorMonitor monitor = EndChargeDelayBehaviorMonitor.newInstance(order("E1"), 100);
        assertNotNull(monitor);
        // A second monitor for the same order is refused, so each order is watched once.
        assertNull(EndChargeDelayBehaviorMonitor.newInstance(order("E1"), 100));

        List<Integer> behaviors = new ArrayList<>();
        BroadcastReceiver receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                behaviors.add(intent.getIntExtra(EndChargeDelayBehaviorMonitor.EXTRA_KEY_BEHAVIOR, 0));
            }
        };
        RuntimeEnvironment.getApplication().registerReceiver(receiver,
                new IntentFilter(EndChargeDelayBehaviorMonitor.ACTION_END_CHARGE_BEHAVIOR_TIMEOUT),
                Context.RECEIVER_NOT_EXPORTED);
        monitor.start();
        // 0.1° of latitude north is about 11 km from the destination.
        assertTrue(driverAt(40.0, 116.4));
        long deadline = System.currentTimeMillis() + 10000;
        // The loop polls for up to 10 s, draining the main looper so the report broadcast is
        // delivered.
        while (behaviors.isEmpty() && System.currentTimeMillis() < deadline) {
            Thread.sleep(100);
            Shadows.shadowOf(Looper.getMainLooper()).idle();
        }
        Intent end = new Intent("action_end_charge_success").putExtra("params_oid", "E1");
        // setPackage makes the broadcast explicit to this app, which a not-exported receiver needs
        // in order to get it.
        RuntimeEnvironment.getApplication().sendBroadcast(end.setPackage(RuntimeEnvironment.getApplication().getPackageName()));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // If no behavior arrived in time, get(0) throws instead of comparing.
        assertEquals(EndChargeDelayBehaviorMonitor.BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE, (int) behaviors.get(0));
    }
}
