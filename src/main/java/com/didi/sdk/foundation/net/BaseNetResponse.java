package com.didi.sdk.foundation.net;

import java.io.Serializable;

/**
 * The common head of every server answer: errno 0 is success, anything else an error with its
 * message. Transport failures use {@link #ERRNO_NETWORK}.
 */
public class BaseNetResponse implements Serializable {
    /**
     * NetManager uses this code for a failed call or an answer it cannot parse. errmsg then
     * carries the cause.
     */
    public static final int ERRNO_NETWORK = -1;

    public int errno;
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    public int getErrno() {
        return errno;
    }

    public String getErrmsg() {
        return errmsg;
    }

    @Override
    public String toString() {
        // This form is what the ad-track error log prints.
        return "errno=" + errno + ", errmsg=" + errmsg;
    }
}
