package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;
import android.os.Looper;
import com.didi.sdk.business.api.ServerTimeManager;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowController;
import com.didi.sdk.business.core.assistantwindow.AssistantWindowImpl;
import com.didi.sdk.business.core.assistantwindow.api.AssistantWindowProvider;
import com.didi.sdk.business.core.assistantwindow.api.model.OrderBoomConf;
import com.didi.sdk.business.core.assistantwindow.business.OrderBoomManager;
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider.StateEvent;
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager;
import java.util.Collections;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.TimeUnit;
import com.didi.sdk.business.api.EventPayload;
import com.didi.sdk.business.api.StorageManager;
import com.didi.sdk.business.core.setting.util.PageOmegaControlApollo;
import com.didi.sdk.business.api.SecurityReportApi;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterBuilder;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterBuilderImpl;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterOrder;
import com.didi.sdk.business.core.locationreport.api.LocationReportServiceProvider;
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.bigdata.dp.locsdk.DIDILocationManager;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessServicesTest {

    private static NOrderInfo serving(int status, int businessId) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "o" + status;
        order.mStatus = status;
        order.orderType = businessId;
        return order;
    }

    @Test
    public void broadOrderFilterMatchesTheServedOrder() {
        BroadOrderApi api = BroadOrderApi.getInstance();
        assertEquals(DriverOrderFilterType.DriverOrderFilterTypeAll, api.getFilterType());
        assertTrue(api.matches(FilterOrder.from(serving(2, 258))));
        assertFalse(api.matches(FilterOrder.from(serving(4, 258))));
        api.getFilterBuilder().setBusinessId(300);
        assertFalse(api.matches(FilterOrder.from(serving(2, 258))));
        api.getFilterBuilder().reset();
        assertFalse(api.matches("not an order"));

        // a copy keeps the set fields and leaves the original as it was
        FilterBuilder set = FilterBuilderImpl.create().setBusinessId(300).setLevel(2);
        FilterBuilder copy = FilterBuilderImpl.copyOf(set);
        assertNotSame(set, copy);
        assertEquals(Integer.valueOf(300), set.getBusinessId());
        assertEquals(Integer.valueOf(300), copy.getBusinessId());
        assertEquals(Integer.valueOf(2), copy.getLevel());
        assertEquals(Integer.valueOf(2), copy.getStatus());

        // the app's order store hands its order in service on
        OrderCache.getInstance().put(serving(ServingState.SERVING, 258));
        assertTrue(ServingManager.getInstance().isServing());
        assertTrue(api.matches(FilterOrder.from(ServingManager.getInstance().getCurrentServing())));
        OrderCache.getInstance().clear();
        assertFalse(ServingManager.getInstance().isServing());
    }

    private static List<Object> trackedLocFailures() {
        List<Object> types = new ArrayList<>();
        for (Event e : OmegaSDK.recentEvents()) {
            if ("tech_loc_report_fail".equals(e.getEventId())) {
                types.add(e.getAllAttrs().get("err_type"));
            }
        }
        return types;
    }

    @Test
    public void locationFailuresAreTrackedEveryNthTime() throws Exception {
        Apollo.setToggle("kfdriver_mixing_err_report", true, new JSONObject().put("loc_report_err_count_down", 3));
        int before = trackedLocFailures().size();
        // the upload that the start runs: no push link here, so each report fails
        boolean located = DIDILocationManager.getInstance(RuntimeEnvironment.getApplication()).getLastKnownLocation() != null;
        for (int i = 0; i < 5; i++) {
            LocationReportServiceProvider.getInstance().reportOnce();
        }
        List<Object> tracked = trackedLocFailures();
        assertEquals(before + 1, tracked.size());
        assertEquals(String.valueOf(located ? LocationReportTrackUtil.ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED
                : LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY), String.valueOf(tracked.get(tracked.size() - 1)));

        Apollo.setToggle("kfdriver_mixing_err_report", true, new JSONObject().put("loc_report_err_count_down", 0));
        for (int i = 0; i < 5; i++) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION);
        }
        assertEquals(before + 1, trackedLocFailures().size());
    }

    @Test
    public void securityReportGoesThroughTheBridge() {
        SecurityReportApi api = ServiceLoader.load(SecurityReportApi.class).get();
        api.init(new EventPayload(RuntimeEnvironment.getApplication(), true));
        api.reportGrabOrder("{\"oid\":\"o1\"}");
        assertTrue(SecurityWrapper.recentEvents().contains("event_grab_order:{\"oid\":\"o1\"}"));
    }


    @Test
    public void windowFollowsTheOnlineStateThroughTheServiceLookup() {
        AssistantWindowProvider window = ServiceLoader.load(AssistantWindowProvider.class).get();
        assertTrue(window instanceof AssistantWindowImpl);
        int[] last = {-1};
        window.addListener((state, subState) -> last[0] = state);

        OnlineStateManager.getInstance().onStateEvent(StateEvent.fromEventType(1));
        assertEquals(AssistantWindowController.Listener.State.OPEN, last[0]);
        window.show();
        assertTrue(window.isShowing());

        OnlineStateManager.getInstance().onStateEvent(StateEvent.OFFLINE);
        assertEquals(AssistantWindowController.Listener.State.CLOSED, last[0]);
        assertFalse(window.isShowing());
        window.show();
        assertFalse(window.isShowing());
    }

    /** The manager works on ThreadUtils' thread: run the main looper, then wait for the answer. */
    private static Integer next(BlockingQueue<Integer> states) throws InterruptedException {
        shadowOf(Looper.getMainLooper()).idle();
        return states.poll(5, TimeUnit.SECONDS);
    }

    @Test
    public void orderBoomStateComesFromTheServerTime() throws Exception {
        BlockingQueue<Integer> states = new ArrayBlockingQueue<>(10);
        OrderBoomManager manager = new OrderBoomManager(states::add);
        ServerTimeManager.getInstance().updateServerTime(System.currentTimeMillis() + 3_600_000L);
        long now = ServerTimeManager.getInstance().getTimeInfo().getCurrentTimeInSeconds();

        manager.refreshConfig(new OrderBoomConf(600L, Collections.singletonList(
                new OrderBoomConf.BoomRange(now + 300, now + 900))));
        assertEquals(Integer.valueOf(0), next(states));

        manager.refreshConfig(new OrderBoomConf(60L, Collections.singletonList(
                new OrderBoomConf.BoomRange(now + 300, now + 900))));
        assertEquals(Integer.valueOf(-1), next(states));

        manager.refreshConfig(new OrderBoomConf(60L, Collections.singletonList(
                new OrderBoomConf.BoomRange(now - 10, now + 900))));
        assertEquals(Integer.valueOf(1), next(states));

        manager.refreshConfig(null);
        assertEquals(Integer.valueOf(-1), next(states));
    }

    @Test
    public void pageTrackingSwitchIsStoredForTheNextStart() throws Exception {
        boolean atStart = PageOmegaControlApollo.INSTANCE.getPageOmegaControl();
        Apollo.setToggle("hhdriver_page_omega_control", !atStart, new JSONObject());
        assertEquals(!atStart, StorageManager.getInstance().getStorage("page_omega_control")
                .getBoolean("PAGE_OMEGA_CONTROL", atStart));
        assertEquals(atStart, PageOmegaControlApollo.INSTANCE.getPageOmegaControl());
    }
}
