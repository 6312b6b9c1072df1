package com.didi.payment.sign.server.bean;

/**
 * Content of the dialog after a successful sign; errNo 0 means it is there.
 */
public class SignSucDialogResponse {
    /**
     * Any other errNo means nothing to show, with errMsg as the reason.
     */
    public int errNo;
    public String errMsg;
}
