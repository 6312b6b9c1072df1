package com.didi.sdk.business.api;

/**
 * What the order service knows about an order.
 */
public interface OrderServiceProvider {

    /**
     * An order as the order service reports it, with its business.
     */
    interface Order {
        int getBusinessId();

        /** Whether the order can still be served. */
        boolean isAvailable();
    }
}
