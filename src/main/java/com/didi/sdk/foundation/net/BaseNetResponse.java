package com.didi.sdk.foundation.net;

import com.google.gson.annotations.SerializedName;

/**
 * What every answer of the app's API carries: an errno (0 is success) and its message.
 */
public class BaseNetResponse {
    /** The errno of a call that never got an answer (no network, timeout, unreadable body). */
    public static final int ERRNO_CALL_FAILED = -1;

    @SerializedName("errno")
    public int errno;
    @SerializedName("errmsg")
    public String errmsg;

    public BaseNetResponse() {
    }

    public BaseNetResponse(int errno, String errmsg) {
        this.errno = errno;
        this.errmsg = errmsg;
    }

    public boolean isSuccess() {
        return errno == 0;
    }
}
