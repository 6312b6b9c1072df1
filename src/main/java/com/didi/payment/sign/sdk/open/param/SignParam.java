package com.didi.payment.sign.sdk.open.param;

/**
 * What a sign request carries.
 */
public class SignParam {
    /**
     * The sign channel of the request. BasePayImpl polls status by this id.
     */
    public int channelId;
}
