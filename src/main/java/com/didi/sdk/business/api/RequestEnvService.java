package com.didi.sdk.business.api;

import com.didi.sdk.foundation.net.NetManager;

/**
 * Where the app's requests go: the driver API under the signed-in host.
 */
public final class RequestEnvService {
    private static final RequestEnvService INSTANCE = new RequestEnvService();
    private static final String API_V1_DRIVER_PATH = "/api/v1/driver/";

    private RequestEnvService() {
    }

    public static RequestEnvService getInstance() {
        return INSTANCE;
    }

    /** The driver API's base url, or null while no host is known. */
    public String getApiV1DriverUrl() {
        String host = NetManager.hostOf(LoginInfo.getInstance().getHost());
        return host.isEmpty() ? null : host + API_V1_DRIVER_PATH;
    }
}
