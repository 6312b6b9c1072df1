package com.didi.sdk.foundation.net.core;

/** The HTTP method of a request. */
public enum NetRequestType {
    /**
     * A request is sent with exactly one of these two methods.
     */
    GET,
    POST
}
