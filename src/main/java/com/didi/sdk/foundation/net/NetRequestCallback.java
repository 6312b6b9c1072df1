package com.didi.sdk.foundation.net;

/**
 * The result of one request: the parsed answer, errno and all, or the error head when no answer
 * could be had or parsed. id names the request (its api, or its url).
 */
public interface NetRequestCallback<T> {
    void onReceiveResponse(String id, T response);

    /**
     * NetManager delivers every error here with errno set to ERRNO_NETWORK.
     */
    void onReceiveError(String id, BaseNetResponse response);
}
