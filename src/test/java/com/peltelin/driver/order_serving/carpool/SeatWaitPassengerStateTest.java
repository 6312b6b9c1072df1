package com.peltelin.driver.order_serving.carpool;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import com.peltelin.driver.order_serving.carpool.statecontroller.SeatWaitPassengerState;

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
        // Counts route-plan query broadcasts. The not-exported flag is required for app receivers
        // on recent API levels.
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                queries.incrementAndGet();
            }
        }, new IntentFilter("action_route_plan_query"), Context.RECEIVER_NOT_EXPORTED);

        // A null response with only an order id must still send exactly one query.
        new SeatWaitPassengerState().handleChargeResponse(null, "oid-1");
        // The broadcast is delivered through the main looper, so it is idled before counting.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, queries.get());
    }
}
