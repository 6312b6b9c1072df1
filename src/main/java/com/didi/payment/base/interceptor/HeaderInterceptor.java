package com.didi.payment.base.interceptor;

/**
 * Request interceptor that SignRpc names for its calls; the RPC engine applies it.
 */
public class HeaderInterceptor {
}
