package com.peltelin.driver.message;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateEvent;
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class TTSInterceptorTest {

    @After
    public void goOffline() {
        OrderCache.getInstance().clear();
        // Car state and the order store are process-wide, so each test ends offline with no order.
        CarStatusServiceProvider.getInstance().onStateEvent(StateEvent.OFFLINE);
    }

    @Test
    public void speechIsHeldBackInTheForegroundAndWhenTheCarIsNotIdle() {
        CarStatusServiceProvider.getInstance().onStateEvent(StateEvent.ONLINE);
        // Robolectric's process is in the foreground: even an emergency is held back
        assertTrue(MsgTTSInterceptorServiceProvider.isIntercepted(true));

        ActivityManager am = (ActivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.ACTIVITY_SERVICE);
        // An empty process list makes the app look like it is in the background.
        shadowOf(am).setProcesses(Collections.emptyList());
        // in the background, online with no order in service: idle, so spoken
        assertFalse(MsgTTSInterceptorServiceProvider.isIntercepted(false));

        // an order in service in the app's order store: only emergencies may be spoken
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "tts-1";
        order.mStatus = ServingState.SERVING;
        OrderCache.getInstance().put(order);
        // The argument marks an emergency; with an order in service, a non-emergency is held back.
        assertTrue(MsgTTSInterceptorServiceProvider.isIntercepted(false));
        OrderCache.getInstance().clear();
        // Once the order is cleared, the car is idle again and speech goes through.
        assertFalse(MsgTTSInterceptorServiceProvider.isIntercepted(false));

        // offline: not idle and no page of the app on top, so held back
        CarStatusServiceProvider.getInstance().onStateEvent(StateEvent.OFFLINE);
        assertTrue(MsgTTSInterceptorServiceProvider.isIntercepted(false));
    }
}
