package com.didi.payment.sign.sdk.server.bean;

/**
 * Server answer to a sign status poll or sign info query.
 */
public class SignStatus {
    /**
     * BasePayImpl hands errno to the callback as the result code, with errmsg.
     */
    public int errno;
    public String errmsg;
}
