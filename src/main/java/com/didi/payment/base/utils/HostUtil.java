package com.didi.payment.base.utils;

import android.content.Context;

/**
 * The pay server host the embedding app sets; empty until it is set.
 */
public class HostUtil {
    private static String payHost = "";

    public static String getPayHost(Context context) {
        return payHost;
    }

    public static void setPayHost(String host) {
        // Null is stored as empty, so getPayHost never returns null.
        payHost = host == null ? "" : host;
    }
}
