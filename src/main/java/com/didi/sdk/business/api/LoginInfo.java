package com.didi.sdk.business.api;

import java.util.HashMap;
import java.util.Map;

/**
 * The signed-in driver's credentials for requests, read from {@link LoginStore}, and the
 * servers those requests go to.
 */
public final class LoginInfo {
    public static final LoginInfo instance = new LoginInfo();

    /** The business API server; a setting, pointed at this machine in tests. */
    private volatile String host = "https://api.app.example/";
    /**
     * Read-only: there is no setter, unlike host.
     */
    private volatile String omegaHost = "https://omega.app.example/";

    private LoginInfo() {
    }

    public static LoginInfo getInstance() {
        return instance;
    }

    public static LoginInfo instance() {
        return instance;
    }

    public String getPhone() {
        // Empty, not null, before LoginStore is set up or when nothing is saved.
        return LoginStore.getInstance().get("phone");
    }

    public String getToken() {
        return LoginStore.getInstance().get("token");
    }

    public String getAccessToken() {
        return getToken();
    }

    public String getTicket() {
        return LoginStore.getInstance().get("ticket");
    }

    public String getDriverId() {
        return LoginStore.getInstance().get("driver_id");
    }

    /** The parameters that sign a request: token and driver id. */
    public Map<String, Object> getParams() {
        // A new map on each call, so callers may change it. Missing values are empty strings read
        // from LoginStore.
        Map<String, Object> params = new HashMap<>();
        params.put("token", getToken());
        params.put("driver_id", getDriverId());
        return params;
    }

    public Map<String, Object> getAuthParams() {
        return getParams();
    }

    public String getHost() {
        return host;
    }

    /**
     * Same as getHost; both return the value that setHost last stored.
     */
    public String getBaseUrl() {
        return host;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public String getOmegaHost() {
        return omegaHost;
    }
}
