package com.didi.payment.sign.sdk.server.bean;

/**
 * Server answer to a sign request.
 */
public class SignResult {
    /**
     * The server's result code, with errmsg as its text.
     */
    public int errno;
    public String errmsg;
}
