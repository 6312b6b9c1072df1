package com.didi.sdk.business.api.serving;

/**
 * The serving state as the app's start asks about it.
 */
public final class ServingServiceProvider {
    private static final ServingServiceProvider INSTANCE = new ServingServiceProvider();

    private ServingServiceProvider() {
    }

    public static ServingServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return ServingManager.getInstance().isServing();
    }
}
