package com.peltelin.driver.order_serving.serving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.order_serving.serving.component.drunkreport.DrunkReportHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class DrunkReportHelperTest {

    @Test
    public void reportWithAllAnswersIsSentAndItsSuccessBroadcastOtherwiseItFails() throws Exception {
        // The gateway accepts every report.
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0,\"data\":{}}")) {
            Application app = RuntimeEnvironment.getApplication();
            // The list is thread-safe because the broadcast and the callback may land on different
            // threads.
            List<String> events = new CopyOnWriteArrayList<>();
            // RECEIVER_NOT_EXPORTED keeps this runtime-registered receiver to broadcasts from
            // inside the app.
            app.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    events.add("broadcast");
                }
            }, new IntentFilter("com.didi.sdk.business.api.action.drunk_report_succeed"), Context.RECEIVER_NOT_EXPORTED);
            DrunkReportHelper.TripInfoPageReportCallback callback = new DrunkReportHelper.TripInfoPageReportCallback() {
                @Override
                public void onReportFailed() {
                    events.add("failed");
                }
            };

            // A null answer fails at once, without a request. That is why it is asserted without
            // idling.
            DrunkReportHelper.report("oid-9", null, "1", callback);
            assertEquals(List.of("failed"), events);

            // With an answer the request goes out and success arrives later as a broadcast. The
            // failure callback must not fire again, so the list grows to exactly two.
            DrunkReportHelper.report("oid-9", "q1", "1", callback);
            LocalGateway.idleUntil(() -> events.size() == 2);
            assertEquals(List.of("failed", "broadcast"), events);
            assertTrue(gateway.requests.stream().anyMatch(r -> r.startsWith("/dDrunkReport?")));
        }
    }
}
