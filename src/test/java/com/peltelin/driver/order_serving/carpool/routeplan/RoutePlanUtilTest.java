package com.peltelin.driver.order_serving.carpool.routeplan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import com.didi.sdk.business.api.DialogManager;
import com.didi.sdk.business.api.LoginInfo;
import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.R;
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.lang.reflect.Field;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

@RunWith(RobolectricTestRunner.class)
public class RoutePlanUtilTest {
    private Activity activity;
    /**
     * Kept so tearDown can undo the host change the silent-server test makes.
     */
    private final String host = LoginInfo.getInstance().getHost();

    @Before
    public void setUp() throws Exception {
        // Dialogs that earlier tests left in the singleton belong to their own, finished windows.
        for (String field : new String[] {"dialog", "loading"}) {
            Field f = DialogManager.class.getDeclaredField(field);
            f.setAccessible(true);
            f.set(DialogManager.getInstance(), null);
        }
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "O1";
        // With O1 cached, a plan naming O1 belongs to a known order.
        OrderCache.getInstance().put(order);
    }

    @After
    public void tearDown() {
        OrderCache.getInstance().clear();
        LoginInfo.getInstance().setHost(host);
    }

    @Test
    public void aValidPlanOfAKnownOrderReachesTheListener() throws Exception {
        // Every path is answered with a one-entry plan for O1.
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":0,\"data\":{\"list\":[{\"oid\":\"O1\"}]}}")) {
            AtomicReference<List<NRoutePlanData>> plan = new AtomicReference<>();
            new RoutePlanUtil().getRoutePlan(activity, "T1", plan::set);
            LocalGateway.idleUntil(() -> plan.get() != null);
            assertEquals("O1", plan.get().get(0).getOid());
            // A successful plan is also kept where queryRoutePlanData returns it.
            assertEquals(plan.get(), RoutePlanUtil.queryRoutePlanData());
        }
    }

    @Test
    public void noAnswerWithinThirtySecondsOffersARetry() throws Exception {
        // A bound socket that is never read: the request connects but no reply ever comes.
        try (ServerSocket silent = new ServerSocket(0)) {
            LoginInfo.getInstance().setHost("http://127.0.0.1:" + silent.getLocalPort());
            new RoutePlanUtil().getRoutePlan(activity, "T1", list -> { });
            // After 29 s of looper time there is no dialog yet; the next 2 s cross the 30 s limit.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(29));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
            // The retry dialog is recognized by its title string.
            assertEquals(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title),
                    shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
        }
    }
}
