package com.didi.sdk.foundation.net;

/**
 * The answer of a request: the parsed response, or the error (a server errno, or a failed call).
 */
public interface NetRequestCallback<T> {

    void onReceiveResponse(String id, T result);

    void onReceiveError(String id, BaseNetResponse response);
}
