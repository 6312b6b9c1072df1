package com.kf.universal.pay.sdk.method.model;

/**
 * A prepay answer: what each pay method needs to start paying.
 */
public class PrepayInfo {
    /**
     * Null when the answer has no UnionPay part; check before paying.
     */
    public UnionPayModel unionPayParams;
}
