package com.kf.universal.auth.api.verify.bean;

/**
 * Server answer for an identity check.
 */
public class IdentityBean {
    /**
     * A missing errno reads as 0; errmsg may be null.
     */
    public int errno;
    public String errmsg;
}
