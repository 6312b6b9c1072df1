package com.peltelin.driver.order_serving.serving.ordercache;

import android.text.TextUtils;

import com.didi.sdk.business.api.serving.ServingManager;
import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingState;
import com.peltelin.driver.order_serving.serving.model.NOrderInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The orders the driver serves now, the current one last put; each change hands the current order
 * (null when none) to {@link ServingManager} as the order in service, and ServingManager's order
 * store finds any held one. Read as {@code OrderCache.instance}, {@code instance()} and {@code getInstance()}.
 */
public final class OrderCache {
    public static final OrderCache instance = new OrderCache();

    /**
     * Kept in insertion order: put appends, so the last element is always the newest, and refresh
     * relies on that.
     */
    private final List<NOrderInfo> orders = new ArrayList<>();
    private NOrderInfo current;

    private OrderCache() {
        // Runs once, when the instance is first created, so the order store is set before any
        // order is put.
        ServingManager.getInstance().setOrderStore(this::findByOid);
    }

    public static OrderCache getInstance() {
        return instance;
    }

    public static OrderCache instance() {
        return instance;
    }

    /** Adds the order, or replaces the one of its id, and makes it the current one. */
    public synchronized void put(NOrderInfo order) {
        // Keeps at most one entry per id. The old entry is removed before the new one is appended,
        // which also moves a re-put order to the end.
        NOrderInfo old = findByOid(order.mOrderId);
        if (old != null) {
            orders.remove(old);
        }
        orders.add(order);
        current = order;
        ServingManager.getInstance().setCurrentServing(current);
    }

    /** Makes the newest order still held the current one again, after the driver was let back in. */
    public synchronized void refresh() {
        // An empty list gives null, which clears the order in service.
        current = orders.isEmpty() ? null : orders.get(orders.size() - 1);
        ServingManager.getInstance().setCurrentServing(current);
    }

    public synchronized void clear() {
        orders.clear();
        current = null;
        ServingManager.getInstance().setCurrentServing(null);
    }

    public synchronized NOrderInfo getOrderInfo() {
        return current;
    }

    public synchronized NOrderInfo getOrder() {
        return current;
    }

    public synchronized NOrderInfo getCurrentOrder() {
        return current;
    }

    /**
     * Synchronized on the same lock as put and update; the lock is reentrant, so those can call
     * this. TextUtils.equals treats two nulls as equal. Returns the first match, or null when
     * there is none.
     */
    public synchronized NOrderInfo findByOid(String oid) {
        for (NOrderInfo order : orders) {
            if (TextUtils.equals(order.mOrderId, oid)) {
                return order;
            }
        }
        return null;
    }

    /** The orders in service (status SERVING), oldest first. */
    public synchronized List<NOrderInfo> getServingOrderList() {
        List<NOrderInfo> serving = new ArrayList<>();
        for (NOrderInfo order : orders) {
            if (order.mStatus == ServingState.SERVING) {
                serving.add(order);
            }
        }
        // A new list on each call, so callers can change it without touching the cache.
        return serving;
    }

    /** Sets the status of the order of that id; an unknown id changes nothing. */
    public synchronized void update(String oid, int status) {
        NOrderInfo order = findByOid(oid);
        if (order != null) {
            order.mStatus = status;
        }
        // The current order is handed over again even when the id was unknown or is not the
        // current one.
        ServingManager.getInstance().setCurrentServing(current);
    }
}
