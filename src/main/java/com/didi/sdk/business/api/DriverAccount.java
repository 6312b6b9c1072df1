package com.didi.sdk.business.api;

/**
 * The signed-in driver's account facts, as the map and log set-up read them.
 */
public final class DriverAccount {
    private static final DriverAccount INSTANCE = new DriverAccount();

    public static DriverAccount getInstance() {
        return INSTANCE;
    }

    public String getToken() {
        // The same token that DriverInfo.isLogin checks.
        return LoginInfo.getInstance().getToken();
    }

    public String getDriverId() {
        return LoginInfo.getInstance().getDriverId();
    }

    /** The account's user id is the driver id. */
    public String getUid() {
        // The user id is the driver id.
        return LoginInfo.getInstance().getDriverId();
    }

    public String getPhone() {
        // Phone and ticket come from UserInfoApi, not LoginInfo.
        return UserInfoApi.getInstance().getPhone();
    }

    public String getTicket() {
        return UserInfoApi.getInstance().getTicket();
    }
}
