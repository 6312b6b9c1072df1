package com.didi.sdk.business.api;

import android.content.Context;

import com.didi.map.sug.business.data.SugDriverInfo;
import com.didi.sdk.foundation.protobuf.SourceType;

/**
 * What the map is set up with: the context, the product line and where the driver's facts for
 * each search come from.
 */
public final class MapConfig {
    private final Context context;
    private final SourceType sourceType;
    /**
     * Must be set before MapManager is used; each search calls it directly.
     */
    private final DriverInfoProvider driverInfoProvider;

    /**
     * Copies the builder's values; later builder changes don't affect this config.
     */
    private MapConfig(Builder builder) {
        context = builder.context;
        sourceType = builder.sourceType;
        driverInfoProvider = builder.driverInfoProvider;
    }

    public Context getContext() {
        return context;
    }

    public SourceType getSourceType() {
        return sourceType;
    }

    public DriverInfoProvider getDriverInfoProvider() {
        return driverInfoProvider;
    }

    /**
     * Called once per search; return the driver's facts as they are now.
     */
    public interface DriverInfoProvider {
        SugDriverInfo getDriverInfo();
    }

    public static final class Builder {
        private Context context;
        private SourceType sourceType;
        private DriverInfoProvider driverInfoProvider;

        public Builder setContext(Context context) {
            this.context = context;
            return this;
        }

        public Builder setSourceType(SourceType sourceType) {
            this.sourceType = sourceType;
            return this;
        }

        public Builder setDriverInfoProvider(DriverInfoProvider driverInfoProvider) {
            this.driverInfoProvider = driverInfoProvider;
            return this;
        }

        /**
         * No checks: fields never set stay null.
         */
        public MapConfig build() {
            return new MapConfig(this);
        }
    }
}
