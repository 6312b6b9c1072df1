package com.didi.sdk.business.api;

/**
 * The app's upgrade check: set up once with the server to ask.
 */
public final class UpgradeManager {
    private static final UpgradeManager INSTANCE = new UpgradeManager();

    /**
     * Null until init. A later init replaces it, and volatile makes the change seen by every
     * thread.
     */
    private volatile UpgradeConfig config;

    public static UpgradeManager getInstance() {
        return INSTANCE;
    }

    public void init(UpgradeConfig config) {
        this.config = config;
    }

    public UpgradeConfig getConfig() {
        return config;
    }
}
