package com.didi.sdk.business.api;

import android.text.TextUtils;

import com.didi.sdk.foundation.protobuf.DriverMsgPayReq;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Takes the pushes that a passenger paid an order and keeps which orders are paid.
 */
public final class PayMessageHandler {
    private static final String TAG = "PayMessageHandler";
    private static final PayMessageHandler INSTANCE = new PayMessageHandler();

    /**
     * Copy-on-write set, so isPaid reads it from any thread without a lock. A repeated push for
     * the same order adds nothing.
     */
    private final Set<String> paidOrders = new CopyOnWriteArraySet<>();

    private PayMessageHandler() {
    }

    public static PayMessageHandler getInstance() {
        return INSTANCE;
    }

    public void handle(DriverMsgPayReq msg) {
        // A push with no order id is dropped, not stored.
        if (msg == null || TextUtils.isEmpty(msg.oid)) {
            return;
        }
        ApiLogger.getInstance().info(TAG, "order paid: " + msg.oid);
        paidOrders.add(msg.oid);
    }

    public boolean isPaid(String oid) {
        // A null id is never paid.
        return oid != null && paidOrders.contains(oid);
    }
}
