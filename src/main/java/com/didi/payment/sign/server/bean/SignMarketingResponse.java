package com.didi.payment.sign.server.bean;

/**
 * Password-free marketing content; errNo 0 means it is there.
 */
public class SignMarketingResponse {
    /**
     * Any other errNo means nothing to show, with errMsg as the reason.
     */
    public int errNo;
    public String errMsg;
}
