package com.didi.sdk.foundation.net;

public enum NetRequestType {
    GET,
    POST
}
