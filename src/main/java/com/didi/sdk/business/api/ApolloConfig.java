package com.didi.sdk.business.api;

import android.content.Context;

import java.util.Map;

import kotlin.jvm.functions.Function0;

/**
 * Where the toggle SDK fetches from and the common parameters it sends.
 */
public final class ApolloConfig {
    private final Context context;
    private final String baseUrl;
    private final String namespace;
    /**
     * A function, so each fetch gets the params as they are at that moment.
     */
    private final Function0<Map<String, Object>> commonParams;

    /**
     * Copies the builder's fields, so later builder calls do not change a built config.
     */
    private ApolloConfig(Builder b) {
        context = b.context;
        baseUrl = b.baseUrl;
        namespace = b.namespace;
        commonParams = b.commonParams;
    }

    public Context getContext() {
        return context;
    }

    public String getBaseUrl() {
        return baseUrl;
    }

    public String getNamespace() {
        return namespace;
    }

    public Function0<Map<String, Object>> getCommonParams() {
        return commonParams;
    }

    public static final class Builder {
        private Context context;
        private String baseUrl;
        private String namespace;
        private Function0<Map<String, Object>> commonParams;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder baseUrl(String baseUrl) {
            this.baseUrl = baseUrl;
            return this;
        }

        public Builder namespace(String namespace) {
            this.namespace = namespace;
            return this;
        }

        public Builder commonParams(Function0<Map<String, Object>> commonParams) {
            this.commonParams = commonParams;
            return this;
        }

        /**
         * Nothing is checked, and unset fields stay null. ApolloClient.init reads the context and
         * namespace, and each fetch also reads baseUrl and commonParams.
         */
        public ApolloConfig build() {
            return new ApolloConfig(this);
        }
    }
}
