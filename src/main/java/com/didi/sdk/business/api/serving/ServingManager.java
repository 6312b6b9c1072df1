package com.didi.sdk.business.api.serving;

import com.didi.sdk.business.api.serving.hundredseventysevenikpsbxm.ServingProvider;

/**
 * Holds the order in service, which the serving code sets and clears, and tells whoever listens
 * when a grabbed order turns out to be won.
 */
public final class ServingManager implements OrderServingService {
    private static final ServingManager INSTANCE = new ServingManager();

    private final ServingHolder servingHolder = new ServingHolder();
    private volatile boolean busy;
    /**
     * The defaults are a no-op callback and a store that answers null, so callers never need a
     * null check before the serving code hands in its own.
     */
    private volatile StriveCallback striveCallback = orderId -> { };
    private volatile OrderStore orderStore = oid -> null;

    private ServingManager() {
    }

    public static ServingManager getInstance() {
        return INSTANCE;
    }

    public OrderServingService getServingService() {
        return this;
    }

    @Override
    public ServingProvider getCurrentServing() {
        return servingHolder.getSessionProvider();
    }

    /** Knows the orders that the serving code's store holds (none before it hands its store in). */
    @Override
    public OrderStore getOrderStore() {
        return orderStore;
    }

    public void setOrderStore(OrderStore orderStore) {
        // Unlike setStriveCallback, a null store is kept as given.
        this.orderStore = orderStore;
    }

    public void setCurrentServing(ServingProvider serving) {
        // The order is set before the notice, because the provider re-reads isServing() and fires
        // only when the result differs from last time.
        servingHolder.sessionProvider = serving;
        ServingServiceProvider.getInstance().onServingMaybeChanged();
    }

    public ServingHolder getServingHolder() {
        return servingHolder;
    }

    /** True while an order is in service. */
    public boolean isServing() {
        ServingProvider serving = getCurrentServing();
        // An order that is set but not available counts as not serving.
        return serving != null && serving.isAvailable();
    }

    /** True while the serving code is switching orders. */
    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public StriveCallback getStriveCallback() {
        return striveCallback;
    }

    public void setStriveCallback(StriveCallback callback) {
        // Null falls back to a no-op, so getStriveCallback() never returns null.
        this.striveCallback = callback == null ? orderId -> { } : callback;
    }

    public static final class ServingHolder {
        /**
         * Only ServingManager writes this field, through setCurrentServing, so every change is
         * followed by the serving notice.
         */
        private volatile ServingProvider sessionProvider;

        public ServingProvider getSessionProvider() {
            return sessionProvider;
        }
    }

    /** Told that a grabbed order was won. */
    public interface StriveCallback {
        void onStriveSucceeded(String orderId);
    }
}
