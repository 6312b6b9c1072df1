package com.didi.sdk.business.core.smartcall.api;

import com.didi.sdk.business.core.smartcall.api.config.SmartCallConfig;

/**
 * The smart-call service: holds the app's hooks (call view, status upload, notification page).
 */
public final class SmartCallServiceProvider {
    private static final SmartCallServiceProvider INSTANCE = new SmartCallServiceProvider();

    /**
     * Null until init; until then process() drops every call.
     */
    private volatile SmartCallConfig config;

    public static SmartCallServiceProvider getInstance() {
        return INSTANCE;
    }

    /**
     * A later init replaces the hooks for new calls; a shown call keeps the config it started
     * with.
     */
    public void init(SmartCallConfig config) {
        this.config = config;
    }

    public SmartCallConfig getConfig() {
        return config;
    }
}
