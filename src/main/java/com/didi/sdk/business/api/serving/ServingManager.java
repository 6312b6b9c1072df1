package com.didi.sdk.business.api.serving;

/**
 * Another name of {@link ServingServiceProvider}, as some callers know it.
 */
public final class ServingManager {

    private ServingManager() {
    }

    public static ServingServiceProvider getInstance() {
        return ServingServiceProvider.getInstance();
    }
}
