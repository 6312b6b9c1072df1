package com.kf.universal.auth.api.verify.bean;

/**
 * Server answer for a union-id lookup.
 */
public class UnionIdBean {
    /**
     * A missing errno reads as 0; errmsg may be null.
     */
    public int errno;
    public String errmsg;
}
