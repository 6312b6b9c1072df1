package com.didi.sdk.foundation.net;

/**
 * The result of one request: the parsed answer when errno is 0, else the error head. id names the
 * request (its api, or its url).
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    void onReceiveError(String id, BaseNetResponse response);
}
