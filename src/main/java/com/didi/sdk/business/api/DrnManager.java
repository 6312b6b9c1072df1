package com.didi.sdk.business.api;

/**
 * The app's DRN (React Native) pages: set up once with a {@link DrnConfig}.
 */
public final class DrnManager {
    private static final DrnManager INSTANCE = new DrnManager();

    private volatile DrnConfig config;

    public static DrnManager getInstance() {
        return INSTANCE;
    }

    public void init(DrnConfig config) {
        this.config = config;
    }

    public DrnConfig getConfig() {
        return config;
    }
}
