package com.didi.sdk.foundation.net;

/**
 * A request described by base url and api name, as the config code builds it.
 */
public class NetParam extends NetRequest {

    protected NetParam(Builder builder) {
        super(builder);
    }

    /**
     * The inherited setters return NetRequest.Builder, so baseUrl and apiName must come before
     * them in a chain.
     */
    public static class Builder extends NetRequest.Builder {
        /**
         * The same field as setBaseUrl. With no url set, getUrl joins it to the api.
         */
        public Builder baseUrl(String baseUrl) {
            setBaseUrl(baseUrl);
            return this;
        }

        public Builder apiName(String apiName) {
            setApiName(apiName);
            return this;
        }

        @Override
        public NetParam build() {
            return new NetParam(this);
        }
    }
}
