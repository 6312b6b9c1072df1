package com.peltelin.driver.order_serving.carpool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.peltelin.driver.order_serving.carpool.statecontroller.SeatWaitPassengerState;
import com.peltelin.driver.order_serving.serving.statecontroller.ServingStateController;
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.BaseWaitPassengerState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class SeatWaitPassengerStateTest {

    @Test
    public void beginChargeAnswerInSeatWaitStateAsksForTheRoutePlan() {
        Application app = RuntimeEnvironment.getApplication();
        AtomicInteger queries = new AtomicInteger();
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                queries.incrementAndGet();
            }
        }, new IntentFilter("action_route_plan_query"), Context.RECEIVER_NOT_EXPORTED);

        ServingStateController controller = new ServingStateController();
        SeatWaitPassengerState seatWait = new SeatWaitPassengerState();
        controller.switchTo(seatWait, null);
        assertTrue(seatWait.isActive());
        controller.onBeginChargeResponse(null, "oid-1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, queries.get());

        controller.switchTo(new BaseWaitPassengerState(), null);
        assertFalse(seatWait.isActive());
        controller.onBeginChargeResponse(null, "oid-1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, queries.get());
    }
}
