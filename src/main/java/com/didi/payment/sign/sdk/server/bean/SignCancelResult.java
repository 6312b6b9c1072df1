package com.didi.payment.sign.sdk.server.bean;

/**
 * Server answer to a sign cancel.
 */
public class SignCancelResult {
    /**
     * The server's result code, with errmsg as its text.
     */
    public int errno;
    public String errmsg;
}
