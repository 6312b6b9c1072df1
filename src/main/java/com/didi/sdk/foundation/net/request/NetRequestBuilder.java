package com.didi.sdk.foundation.net.request;

import com.didi.sdk.foundation.net.NetRequest;

/** The request builder under the name the push code imports. */
public class NetRequestBuilder extends NetRequest.Builder {
}
