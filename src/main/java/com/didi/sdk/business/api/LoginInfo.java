package com.didi.sdk.business.api;

/**
 * The signed-in driver: token and driver id, filled by {@link LoginStore} from what was stored
 * at the last login. Read as {@code LoginInfo.instance}, {@code instance()} and
 * {@code getInstance()}.
 */
public final class LoginInfo {
    public static final LoginInfo instance = new LoginInfo();

    private volatile String token = "";
    private volatile String driverId = "";
    private volatile String phone = "";

    private LoginInfo() {
    }

    public static LoginInfo getInstance() {
        return instance;
    }

    public static LoginInfo instance() {
        return instance;
    }

    public String getToken() {
        return token;
    }

    public String getDriverId() {
        return driverId;
    }

    public String getPhone() {
        return phone;
    }

    /** The API server the app's requests go to; a setting points it elsewhere. */
    public String getBaseUrl() {
        return System.getProperty("driver.api.base_url", "https://api.peltelin.example/");
    }

    public String getOmegaHost() {
        return System.getProperty("driver.omega.host", "https://omega.peltelin.example");
    }

    void update(String token, String driverId, String phone) {
        this.token = token == null ? "" : token;
        this.driverId = driverId == null ? "" : driverId;
        this.phone = phone == null ? "" : phone;
    }
}
