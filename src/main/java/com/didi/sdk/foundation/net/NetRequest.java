package com.didi.sdk.foundation.net;

import com.didi.sdk.foundation.net.core.NetRequestType;
import com.didichuxing.foundation.rpc.annotation.ThreadType;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One request to the driver gateway: a full url, or a base url (the configured host when none is
 * given) plus the api path; the params, the login token, and the thread its callback runs on.
 */
public class NetRequest {
    private final String url;
    private final String baseUrl;
    private final String api;
    private final NetRequestType requestType;
    private final Map<String, Object> params;
    private final String token;
    private final boolean signEnabled;
    private final boolean commonParamsEnabled;
    private final boolean retry;
    private final ThreadType threadType;

    protected NetRequest(Builder builder) {
        this.url = builder.url;
        this.baseUrl = builder.baseUrl;
        this.api = builder.api;
        this.requestType = builder.requestType;
        // Copied and wrapped, so later builder changes do not reach a built request, and callers
        // cannot change its params.
        this.params = Collections.unmodifiableMap(new LinkedHashMap<>(builder.params));
        this.token = builder.token;
        this.signEnabled = builder.signEnabled;
        this.commonParamsEnabled = builder.commonParamsEnabled;
        this.retry = builder.retry;
        this.threadType = builder.threadType;
    }

    /** The address this request goes to: the full url, or base url (a url given with an api) and api joined by one slash. */
    public String getUrl(String defaultBaseUrl) {
        boolean hasUrl = url != null && !url.isEmpty();
        if (hasUrl && (api == null || api.isEmpty())) {
            return url;
        }
        // A url set together with an api acts as the base, ahead of baseUrl. With neither set, the
        // configured default is used.
        String base = hasUrl ? url : baseUrl != null && !baseUrl.isEmpty() ? baseUrl : defaultBaseUrl;
        if (base == null) {
            // With no base at all only the api is left: "/a" stays "/a", and "a" becomes "/a".
            base = "";
        }
        if (api == null || api.isEmpty()) {
            return base;
        }
        // Exactly one slash goes between them: "h/"+"/a", "h/"+"a", "h"+"/a" and "h"+"a" all give
        // "h/a".
        boolean baseSlash = base.endsWith("/");
        boolean apiSlash = api.startsWith("/");
        if (baseSlash && apiSlash) {
            return base + api.substring(1);
        }
        return baseSlash || apiSlash ? base + api : base + "/" + api;
    }

    /** The request's name for callbacks and logs: its api, else its url. */
    public String getId() {
        // Falls back to the url even when that is null or empty.
        return api != null && !api.isEmpty() ? api : url;
    }

    public String getApi() {
        return api;
    }

    public NetRequestType getRequestType() {
        return requestType;
    }

    public Map<String, Object> getParams() {
        return params;
    }

    public String getToken() {
        return token;
    }

    public boolean isSignEnabled() {
        return signEnabled;
    }

    public boolean isCommonParamsEnabled() {
        return commonParamsEnabled;
    }

    public boolean isRetry() {
        return retry;
    }

    public ThreadType getThreadType() {
        return threadType;
    }

    /** Builds a request; the setX and the short forms set the same fields. */
    public static class Builder {
        private String url;
        private String baseUrl;
        private String api;
        /**
         * Defaults are POST, signed, common params on, one retry, and the callback on the main
         * thread.
         */
        private NetRequestType requestType = NetRequestType.POST;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private String token;
        private boolean signEnabled = true;
        private boolean commonParamsEnabled = true;
        private boolean retry = true;
        private ThreadType threadType = ThreadType.MAIN;

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder url(String url) {
            return setUrl(url);
        }

        public Builder setBaseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder host(String host) {
            return setBaseUrl(host);
        }

        /**
         * Every path alias below writes this one field, so the last call wins.
         */
        public Builder setPath(String path) {
            this.api = path;
            return this;
        }

        public Builder path(String path) {
            return setPath(path);
        }

        public Builder setApiName(String apiName) {
            return setPath(apiName);
        }

        public Builder setApi(String api) {
            return setPath(api);
        }

        public Builder setOperation(String operation) {
            return setPath(operation);
        }

        public Builder operation(String operation) {
            return setPath(operation);
        }

        /** The gateway's method name, i.e. the api. */
        public Builder method(String api) {
            return setPath(api);
        }

        /**
         * Shares its name with method(String): this one sets the HTTP type, the other the api. A
         * bare null argument is ambiguous between them and will not compile.
         */
        public Builder method(NetRequestType type) {
            return setRequestType(type);
        }

        public Builder setRequestType(NetRequestType type) {
            // Null resets the type to POST rather than leaving the request without one.
            this.requestType = type == null ? NetRequestType.POST : type;
            return this;
        }

        /** A null value is left out. */
        public Builder addParam(String key, Object value) {
            // A null key is dropped too. A repeated key keeps its first position but takes the
            // last value.
            if (key != null && value != null) {
                params.put(key, value);
            }
            return this;
        }

        public Builder param(String key, Object value) {
            return addParam(key, value);
        }

        public Builder addParams(Map<String, ?> values) {
            // A null map adds nothing. Entries go through addParam, so null values are dropped.
            if (values != null) {
                for (Map.Entry<String, ?> entry : values.entrySet()) {
                    addParam(entry.getKey(), entry.getValue());
                }
            }
            return this;
        }

        public Builder params(Map<String, ?> values) {
            return addParams(values);
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder token(String token) {
            return setToken(token);
        }

        public Builder setNeedSign(boolean sign) {
            this.signEnabled = sign;
            return this;
        }

        public Builder setSignEnabled(boolean sign) {
            return setNeedSign(sign);
        }

        public Builder signed(boolean sign) {
            return setNeedSign(sign);
        }

        public Builder setCommonParamsEnabled(boolean enabled) {
            this.commonParamsEnabled = enabled;
            return this;
        }

        public Builder retry(boolean retry) {
            this.retry = retry;
            return this;
        }

        public Builder setThreadType(ThreadType threadType) {
            // Null falls back to MAIN.
            this.threadType = threadType == null ? ThreadType.MAIN : threadType;
            return this;
        }

        public Builder threadType(ThreadType threadType) {
            return setThreadType(threadType);
        }

        public NetRequest build() {
            return new NetRequest(this);
        }
    }
}
