package com.didi.sdk.business.api;

/**
 * The signed-in driver's phone, id and ticket, from {@link LoginStore}.
 */
public final class UserInfoApi {
    private static final UserInfoApi INSTANCE = new UserInfoApi();

    private UserInfoApi() {
    }

    public static UserInfoApi getInstance() {
        return INSTANCE;
    }

    public String getPhone() {
        // Read from LoginStore on every call, so a new login shows at once.
        return LoginStore.getInstance().get("phone");
    }

    public String getUid() {
        return LoginStore.getInstance().get("driver_id");
    }

    public String getTicket() {
        return LoginStore.getInstance().get("ticket");
    }
}
