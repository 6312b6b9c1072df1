package com.sdk.poibase.model;

import java.io.IOException;

/**
 * Receives a request's result or its failure.
 */
public interface ResultCallback<T> {
    void success(T result);

    /**
     * Every failure arrives as an IOException.
     */
    void failure(IOException e);
}
