package com.didi.sdk.business.api.hundredseventysevenjmdkpmqpn;

/**
 * A request that a service sends for its caller and answers through {@link #onResult}.
 */
public interface ApiRequest<T> {
    /** The api the request goes to. */
    String getApi();

    /**
     * Receives the answer, typed as the request's T.
     */
    void onResult(T result);
}
