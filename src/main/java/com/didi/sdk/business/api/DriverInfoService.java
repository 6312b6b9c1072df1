package com.didi.sdk.business.api;

/**
 * Hands out the driver-info service.
 */
public final class DriverInfoService {
    private static final DriverInfoService INSTANCE = new DriverInfoService();

    private DriverInfoService() {
    }

    public static DriverInfoService getInstance() {
        return INSTANCE;
    }

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        getProvider().addLoginStateChangedListener(listener);
    }

    /**
     * Always the single DriverInfo instance; this service holds no state and only forwards to it.
     */
    public static DriverInfoServiceProvider getProvider() {
        return DriverInfo.instance;
    }
}
