package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.didi.sdk.business.api.AppStateServiceProvider;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.broadorder.BroadOrderManager;
import com.didi.sdk.business.core.broadorder.api.BroadOrderServiceProvider;
import com.didi.sdk.business.core.broadorder.cache.OrderIdCache;
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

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

    @Before
    public void setUp() {
        BroadOrderServiceProvider.getInstance();
        BroadOrderManager.getInstance().addListener(listener);
    }

    @After
    public void tearDown() {
        BroadOrderManager.getInstance().removeListener(listener);
        OrderCache.getInstance().clear();
    }

    /** The app comes to the front as its activity callbacks tell it (earlier tests' activities may still count). */
    private static void foregroundAndWait() {
        AppStateServiceProvider state = AppStateServiceProvider.getInstance();
        while (state.isForeground()) {
            state.onActivityStopped(null);
        }
        state.onActivityStarted(null);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(999));
    }

    @Test
    public void cachedOrderIsRestoredOneSecondAfterForeground() {
        BroadOrderManager.getInstance().getCache().save("o7");
        foregroundAndWait();
        assertTrue(events.isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("restore o7", events.get(0));
    }

    @Test
    public void servedOrderIsReportedWon() {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o9";
        order.mStatus = ServingState.SERVING;
        OrderCache.getInstance().put(order);
        BroadOrderManager.getInstance().getCache().save("o8");
        assertFalse(OrderIdCache.contains("o9"));
        foregroundAndWait();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals("result o9 true", events.get(0));
        assertTrue(OrderIdCache.contains("o9"));
        assertFalse(BroadOrderManager.getInstance().hasCachedOrder());
    }
}
