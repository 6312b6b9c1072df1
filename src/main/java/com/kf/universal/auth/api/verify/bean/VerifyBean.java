package com.kf.universal.auth.api.verify.bean;

/**
 * Server answer for the pay channel list.
 */
public class VerifyBean {
    /**
     * A missing errno reads as 0; errmsg may be null.
     */
    public int errno;
    public String errmsg;
}
