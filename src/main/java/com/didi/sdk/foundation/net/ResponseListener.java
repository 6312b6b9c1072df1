package com.didi.sdk.foundation.net;

/**
 * Another name of {@link NetRequestCallback}, as some callers know it.
 */
public interface ResponseListener<T> extends NetRequestCallback<T> {
}
