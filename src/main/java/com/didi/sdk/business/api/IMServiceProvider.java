package com.didi.sdk.business.api;

/**
 * What the chat service knows about an order.
 */
public interface IMServiceProvider {

    interface OrderInfo {
        String getOrderId();

        int getOrderStatus();
    }
}
