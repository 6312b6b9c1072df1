package com.didi.sdk.business.api.push;

/**
 * Told of each push message of its type, as the JSON the server sent.
 */
public interface DPushCallback {
    /**
     * Only pushes of this type reach onPush.
     */
    int getMsgType();

    void onPush(String json);
}
