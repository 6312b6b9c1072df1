package com.kf.universal.base.http.callback;

import com.kf.universal.base.http.model.Error;

/**
 * Result of a pay request: the parsed payload, or the error.
 */
public interface PayServiceCallback<T> {
    void onSuccess(T result);

    /**
     * Error.code -1 marks a network failure rather than a server errno.
     */
    void onFail(Error error);
}
