package com.didi.map.hundredseventysevenjmdkpmqpn;

import com.didi.hawaii.net.NetUtil;

/**
 * Thin wrapper around {@link NetUtil}.
 */
public class NetRequest {
    /**
     * POST request; returns the response payload as bytes.
     */
    public static byte[] post(String url, byte[] payload) throws Exception {
        // Returns null when the call produces no response object, and passes failures up as
        // exceptions.
        NetUtil.NetResponse response = NetUtil.doPost(url, payload);
        return response == null ? null : response.bytResponse;
    }

    /**
     * GET request; returns the response payload as bytes.
     */
    public static byte[] get(String url) throws Exception {
        // Same null and exception handling as post.
        NetUtil.NetResponse response = NetUtil.doGet(url);
        return response == null ? null : response.bytResponse;
    }
}
