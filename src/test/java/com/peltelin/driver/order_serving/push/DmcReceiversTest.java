package com.peltelin.driver.order_serving.push;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.push.DmcDiPushListener;
import com.didi.sdk.business.api.push.model.DmcMessage;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.didichuxing.foundation.spi.ServiceLoader;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DmcReceiversTest {

    @After
    public void clearOrders() {
        OrderCache.getInstance().clear();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    @Test
    public void orderStatusPushUpdatesTheOrderCache() throws Exception {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = "O1";
        order.mStatus = ServingState.WAITING;
        OrderCache.getInstance().put(order);

        JSONObject push = new JSONObject("{\"type\":991004,\"data\":{\"oid\":\"O1\",\"status\":2}}");
        for (DmcDiPushListener listener : ServiceLoader.load(DmcDiPushListener.class)) {
            if (listener.getTargetMsgTypes()[0] == 991004) {
                listener.onReceived(new DmcMessage(push, listener));
            }
        }
        assertEquals(ServingState.SERVING, OrderCache.getInstance().findByOid("O1").mStatus);
    }
}
