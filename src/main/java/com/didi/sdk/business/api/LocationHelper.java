package com.didi.sdk.business.api;

/**
 * The app's location SDK: set up once with a {@link LocationConfig}.
 */
public final class LocationHelper {
    private static final LocationHelper INSTANCE = new LocationHelper();

    private volatile LocationConfig config;

    public static LocationHelper getInstance() {
        return INSTANCE;
    }

    public void init(LocationConfig config) {
        this.config = config;
    }

    public LocationConfig getConfig() {
        return config;
    }
}
