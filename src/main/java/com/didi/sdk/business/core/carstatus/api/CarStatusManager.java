package com.didi.sdk.business.core.carstatus.api;

/**
 * Another name of {@link CarStatusServiceProvider}, as some callers know it.
 */
public final class CarStatusManager {

    private CarStatusManager() {
    }

    public static CarStatusServiceProvider getInstance() {
        return CarStatusServiceProvider.getInstance();
    }
}
