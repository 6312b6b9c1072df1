package com.didi.sdk.foundation.net;

/**
 * A callback for requests whose answer nobody reads.
 */
public class SimpleNetCallback implements NetRequestCallback<Object> {
    /**
     * Typed Object, so NetManager passes the body as text without any Gson mapping.
     */
    @Override
    public void onReceiveResponse(String id, Object response) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}
