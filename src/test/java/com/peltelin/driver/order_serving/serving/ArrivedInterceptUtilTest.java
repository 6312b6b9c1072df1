package com.peltelin.driver.order_serving.serving;

import static com.peltelin.driver.LocalGateway.idleUntil;
import static org.junit.Assert.assertEquals;

import com.peltelin.driver.LocalGateway;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;
import com.peltelin.driver.order_serving.serving.util.ArrivedInterceptUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ArrivedInterceptUtilTest {

    @Test
    public void pickupOrderAppliesForArrivalAndARefusalIsToasted() throws Exception {
        // Every request is refused, with the message that must reach the toast.
        try (LocalGateway gateway = new LocalGateway(path -> "{\"errno\":2,\"errmsg\":\"too far from the pickup\"}")) {
            NOrderInfo order = new NOrderInfo();
            order.mOrderId = "oid-arrive";
            // With status 4 no application may go out. The sleep gives a wrong request time to
            // reach the gateway before the count.
            order.mStatus = 4;
            OrderCache.getInstance().put(order);
            ArrivedInterceptUtil.applyArrivedAppoint();
            Thread.sleep(300);

            // Only status 1 makes the call apply.
            order.mStatus = 1;
            ArrivedInterceptUtil.applyArrivedAppoint();
            idleUntil(() -> "too far from the pickup".equals(ShadowToast.getTextOfLatestToast()));
            // only the pickup order applied (other requests of the app's start may reach the gateway too)
            assertEquals(1, gateway.requests.stream().filter(r -> r.startsWith("/dApplyArrived")).count());
        } finally {
            OrderCache.getInstance().clear();
        }
    }
}
