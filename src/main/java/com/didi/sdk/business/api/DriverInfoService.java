package com.didi.sdk.business.api;

/**
 * Hands out the driver-info service.
 */
public final class DriverInfoService {
    private DriverInfoService() {
    }

    public static DriverInfoServiceProvider getProvider() {
        return DriverInfo.instance;
    }
}
