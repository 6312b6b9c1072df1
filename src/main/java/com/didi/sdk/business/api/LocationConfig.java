package com.didi.sdk.business.api;

import android.app.Application;

import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the location SDK is set up with: the app, product line and key, and the callback that it
 * asks for the driver's state and for how to update the city.
 */
public final class LocationConfig {
    /**
     * Final fields set only from the Builder; values never set stay null or false.
     */
    private final Application application;
    private final SourceType sourceType;
    private final String bizType;
    /**
     * When false, LocationHelper registers no listener, so no positions are taken and no city
     * lookups happen.
     */
    private final boolean enabled;
    private final String key;
    private final Callback callback;

    private LocationConfig(Builder builder) {
        application = builder.application;
        sourceType = builder.sourceType;
        bizType = builder.bizType;
        enabled = builder.enabled;
        key = builder.key;
        callback = builder.callback;
    }

    public Application getApplication() {
        return application;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public String getBizType() {
        return bizType;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public String getKey() {
        return key;
    }

    public Callback getCallback() {
        return callback;
    }

    /**
     * Queried when needed, so its answers should reflect the driver's state at the moment of the
     * call.
     */
    public abstract static class Callback {

        public abstract CityUpdateProvider getCityUpdateProvider();

        public abstract boolean isDriverOnline();

        public abstract boolean isServing();

        /** How and how often the city of the driver's place is looked up. */
        public abstract static class CityUpdateProvider {
            /**
             * Sent as the token parameter of each city lookup.
             */
            public abstract String getToken();

            /** Milliseconds between two updates. */
            public abstract long getUpdateInterval();

            public abstract boolean isForceUpdate();

            /**
             * The path of the lookup request, which is sent unsigned with token, lat and lng.
             */
            public abstract String getApiPath();

            /**
             * Extra tries after a failed lookup: 2 means up to 3 requests per interval.
             */
            public abstract int getMaxRetryCount();
        }
    }

    public static final class Builder {
        private Application application;
        private SourceType sourceType;
        private String bizType;
        private boolean enabled;
        private String key;
        private Callback callback;

        public Builder setApplication(Application application) {
            this.application = application;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setBizType(String bizType) {
            this.bizType = bizType;
            return this;
        }

        public Builder setEnabled(boolean enabled) {
            this.enabled = enabled;
            return this;
        }

        public Builder setKey(String key) {
            this.key = key;
            return this;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        /**
         * Builds with no checks; missing values only show up where they are used.
         */
        public LocationConfig build() {
            return new LocationConfig(this);
        }
    }
}
