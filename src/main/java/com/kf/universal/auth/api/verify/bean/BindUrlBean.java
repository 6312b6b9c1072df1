package com.kf.universal.auth.api.verify.bean;

/**
 * Server answer for the channel bind page URL.
 */
public class BindUrlBean {
    /**
     * A missing errno reads as 0; errmsg may be null.
     */
    public int errno;
    public String errmsg;
}
