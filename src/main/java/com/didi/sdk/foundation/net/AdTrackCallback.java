package com.didi.sdk.foundation.net;

import com.didi.sdk.business.api.ApiLogger;

/**
 * The answer of an ad-impression ping: nothing waits for it, so it is only logged.
 */
public class AdTrackCallback implements NetRequestCallback<String> {
    private static final String TAG = "AdTrackCallback";

    /**
     * Only the id is logged; the answer itself is not read.
     */
    @Override
    public void onReceiveResponse(String id, String result) {
        ApiLogger.getInstance().info(TAG, "ad track sent: " + id);
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
        // The error head is logged through its toString, as errno and errmsg.
        ApiLogger.getInstance().error(TAG, "ad track failed: " + id + " " + response);
    }
}
