package com.kf.universal.pay.sdk.method.model;

/**
 * UnionPay's part of a prepay answer: the order to pay.
 */
public class UnionPayModel {
    public String orderInfo;

    /**
     * May return null when the answer had no orderInfo.
     */
    public String getOrderInfo() {
        return orderInfo;
    }
}
