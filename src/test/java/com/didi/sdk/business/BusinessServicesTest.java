package com.didi.sdk.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.didi.sdk.business.api.EventPayload;
import com.didi.sdk.business.api.SecurityReportApi;
import com.didi.sdk.business.api.push.DPushCallback;
import com.didi.sdk.business.api.push.PushServiceDelegate;
import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;
import com.didi.sdk.business.core.broadorder.api.BroadOrderApi;
import com.didi.sdk.business.core.broadorder.api.hundredseventysevenikpsbxm.FilterOrder;
import com.didi.sdk.business.core.locationreport.utils.LocationReportTrackUtil;
import com.didi.sdk.business.core.sfc.home.util.push.SFCTravelPushManager;
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel;
import com.didi.sdk.foundation.protobuf.DriverOrderFilterType;
import com.didi.security.wireless.adapter.SecurityWrapper;
import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.didichuxing.omega.sdk.common.record.Event;
import com.didichuxing.omega.sdk.init.OmegaSDK;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Proxy;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BusinessServicesTest {

    @Test
    public void travelPushFansOutTheParsedMessage() {
        List<OrderCancelModel> received = new ArrayList<>();
        SFCTravelPushManager.OnTravelPushListener listener = new SFCTravelPushManager.OnTravelPushListener() {
            @Override
            public void onReceiveOrderCancel(OrderCancelModel model) {
                received.add(model);
            }
        };
        SFCTravelPushManager.INSTANCE.registerListener(listener);
        assertEquals(3, RecordingPushService.DPUSH.size());
        for (DPushCallback callback : new ArrayList<>(RecordingPushService.DPUSH)) {
            callback.onPush("{\"travelId\":\"t1\",\"orderId\":\"o1\"}");
        }
        assertEquals(1, received.size());
        assertEquals("o1", received.get(0).getOrderId());
        assertEquals(BigInteger.valueOf(7), PushServiceDelegate.getInstance().sendMessage(7, new byte[0]));

        SFCTravelPushManager.INSTANCE.unregisterListener(listener);
        assertTrue(RecordingPushService.DPUSH.isEmpty());
    }

    private static ServingProvider serving(int status, int businessId) {
        return (ServingProvider) Proxy.newProxyInstance(ServingProvider.class.getClassLoader(),
                new Class<?>[]{ServingProvider.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "getOrderStatus": return status;
                        case "getBusinessId": return businessId;
                        case "getOrderId": return "o" + status;
                        case "isAvailable": return true;
                        default: return null;
                    }
                });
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

        ServingManager.getInstance().setCurrentServing(serving(2, 258));
        assertTrue(ServingManager.getInstance().isServing());
        ServingManager.getInstance().setCurrentServing(null);
    }

    private static int trackedLocFailures() {
        int n = 0;
        for (Event e : OmegaSDK.recentEvents()) {
            if ("tech_loc_report_fail".equals(e.getEventId())) {
                n++;
            }
        }
        return n;
    }

    @Test
    public void locationFailuresAreTrackedEveryNthTime() throws Exception {
        Apollo.setToggle("kfdriver_mixing_err_report", true, new JSONObject().put("loc_report_err_count_down", 3));
        int before = trackedLocFailures();
        for (int i = 0; i < 5; i++) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_LOC_EMPTY);
        }
        assertEquals(before + 1, trackedLocFailures());

        Apollo.setToggle("kfdriver_mixing_err_report", true, new JSONObject().put("loc_report_err_count_down", 0));
        for (int i = 0; i < 5; i++) {
            LocationReportTrackUtil.trackLocReportErr(LocationReportTrackUtil.ERR_TYPE_REPORT_EXCEPTION);
        }
        assertEquals(before + 1, trackedLocFailures());
    }

    @Test
    public void securityReportGoesThroughTheBridge() {
        SecurityReportApi api = ServiceLoader.load(SecurityReportApi.class).get();
        api.init(new EventPayload(RuntimeEnvironment.getApplication(), true));
        api.reportGrabOrder("{\"oid\":\"o1\"}");
        assertTrue(SecurityWrapper.recentEvents().contains("event_grab_order:{\"oid\":\"o1\"}"));

        String token = api.getSecurityToken("https://api.app.example/a");
        assertEquals(token, api.getSecurityToken("https://api.app.example/a"));
        api.getBehaviorCollector().updateKey("k2");
        assertNotEquals(token, api.getSecurityToken("https://api.app.example/a"));
    }
}
