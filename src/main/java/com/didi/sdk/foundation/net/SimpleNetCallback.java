package com.didi.sdk.foundation.net;

/**
 * A callback for requests whose answer nobody reads.
 */
public class SimpleNetCallback<T> implements NetRequestCallback<T> {
    @Override
    public void onReceiveResponse(String id, T response) {
    }

    @Override
    public void onReceiveError(String id, BaseNetResponse response) {
    }
}
