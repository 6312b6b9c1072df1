package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.cache.OrderIdCache;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BroadOrderRecoveryTest {
    private final List<String> events = new ArrayList<>();
    private final BroadOrderManager.Listener listener = new BroadOrderManager.Listener() {
        @Override
        public void onRestore(BroadOrderManager.CachedOrder order) {
            events.add("restore " + order.getOrderId());
        }

        @Override
        public void onResult(BroadOrderStriveResult result) {
            events.add("result " + result.getOrderId() + " " + result.getSuccess());
        }
    };

    private ActivityController<Activity> page;

    @Before
    public void setUp() {
        // Registered before the page opens; events raised during setup are cleared at the end.
        BroadOrderManager.getInstance().addListener(listener);
        // a page of the app opened (its resume has the start's callbacks create BroadOrderServiceProvider) and left
        page = Robolectric.buildActivity(Activity.class).setup().pause().stop();
        // Runs out whatever that first resume scheduled, within a second, before events are
        // cleared.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        events.clear();
    }

    @After
    public void tearDown() {
        BroadOrderManager.getInstance().removeListener(listener);
        // Clears served orders so they cannot leak into the next test.
        OrderCache.getInstance().clear();
    }

    /** The app comes back to the front with its page, and waits until just before the restore. */
    private void foregroundAndWait() {
        page.start();
        // 999 ms is one short of the one-second delay, so nothing has been restored yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    }

    @Test
    public void cachedOrderIsRestoredOneSecondAfterForeground() {
        BroadOrderManager.getInstance().getCache().save("o7");
        foregroundAndWait();
        assertTrue(events.isEmpty());
        // One more millisecond reaches 1000 ms and the restore fires.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("restore o7", events.get(0));
    }

    @Test
    public void servedOrderIsReportedWon() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o9";
        order.mStatus = ServingState.SERVING;
        OrderCache.getInstance().put(order);
        // A cached order o8 exists too, but the order in service wins: o9's result is reported
        // instead of a restore.
        BroadOrderManager.getInstance().getCache().save("o8");
        assertFalse(OrderIdCache.contains("o9"));
        foregroundAndWait();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("result o9 true", events.get(0));
        assertTrue(OrderIdCache.contains("o9"));
        // The cached order is dropped once a result has been reported.
        assertFalse(BroadOrderManager.getInstance().hasCachedOrder());
    }
}
