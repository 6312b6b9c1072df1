package com.didi.sdk.foundation.net;

import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A call of the app's API: the server, the API (method) name, its parameters, GET or POST, and
 * the thread on which the answer is handed back.
 */
public final class NetRequest {
    private final String url;
    private final String apiName;
    private final Map<String, Object> params;
    private final NetRequestType requestType;
    private final ThreadType threadType;

    private NetRequest(Builder builder) {
        url = builder.url;
        apiName = builder.apiName;
        params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        requestType = builder.requestType;
        threadType = builder.threadType;
    }

    public String getUrl() {
        return url;
    }

    public String getApiName() {
        return apiName;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    public static final class Builder {
        private String url;
        private String apiName;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private NetRequestType requestType = NetRequestType.POST;
        private ThreadType threadType = ThreadType.MAIN;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setApiName(String apiName) {
            this.apiName = apiName;
            return this;
        }

        /** Another name of {@link #setApiName}. */
        public Builder method(String method) {
            return setApiName(method);
        }

        public Builder token(String token) {
            return addParam("token", token);
        }

        /** A null value is sent as an empty string. */
        public Builder addParam(String key, Object value) {
            params.put(key, value == null ? "" : value);
            return this;
        }

        public Builder setRequestType(NetRequestType requestType) {
            this.requestType = requestType;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            this.threadType = threadType;
            return this;
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
