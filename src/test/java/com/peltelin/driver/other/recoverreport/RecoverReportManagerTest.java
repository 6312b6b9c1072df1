package com.peltelin.driver.other.recoverreport;

import static org.junit.Assert.assertEquals;

import com.didi.sdk.business.api.StorageManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecoverReportManagerTest {

    @After
    public void clearOrders() {
        // OrderCache is a shared singleton and is emptied after each test.
        OrderCache.getInstance().clear();
    }

    @Test
    public void servingOrdersOfOneTripAreAppendedAndANewTripReplacesThem() {
        // The switch must be on, or the recovery cache is not written.
        StorageManager.getInstance().getStorage("serving_recover_switch").put("SERVING_RECOVER_SWITCH", true);
        OrderCache.getInstance().put(order("A", "T1"));
        OrderCache.getInstance().put(order("B", "T1"));
        RecoverReportManager.updateCacheByIntoCharge();
        // Order ids are joined with commas, in the order they were put.
        assertEquals("A,B", RecoverReportStorage.INSTANCE.getOid());

        OrderCache.getInstance().put(order("C", "T1"));
        RecoverReportManager.updateCacheByIntoCharge();
        // An order of the same trip is appended, and the earlier ids stay.
        assertEquals("A,B,C", RecoverReportStorage.INSTANCE.getOid());

        // With only an order of trip T2 left, both the id list and the travel id are replaced.
        OrderCache.getInstance().clear();
        OrderCache.getInstance().put(order("D", "T2"));
        RecoverReportManager.updateCacheByIntoCharge();
        assertEquals("D", RecoverReportStorage.INSTANCE.getOid());
        assertEquals("T2", RecoverReportStorage.INSTANCE.getTravelId());
    }

    private static NOrderInfo order(String oid, String travelId) {
        NOrderInfo order = new NOrderInfo();
        order.mOrderId = oid;
        order.travelId = travelId;
        order.mStatus = ServingState.SERVING;
        return order;
    }
}
