package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the driver's login across starts: {@link #init} loads it into {@link LoginInfo},
 * {@link #save} stores a new login and {@link #clear} a logout.
 */
public final class LoginStore {
    private static final LoginStore INSTANCE = new LoginStore();
    private static final String PREFS = "driver_login";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_DRIVER_ID = "driver_id";
    private static final String KEY_PHONE = "phone";

    private SharedPreferences prefs;

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        LoginInfo.getInstance().update(prefs.getString(KEY_TOKEN, ""),
                prefs.getString(KEY_DRIVER_ID, ""), prefs.getString(KEY_PHONE, ""));
    }

    public void save(String token, String driverId, String phone) {
        prefs.edit().putString(KEY_TOKEN, token).putString(KEY_DRIVER_ID, driverId)
                .putString(KEY_PHONE, phone).apply();
        LoginInfo.getInstance().update(token, driverId, phone);
        DriverInfo.getInstance().notifyLoginStateChanged(true);
    }

    public void clear() {
        prefs.edit().clear().apply();
        LoginInfo.getInstance().update("", "", "");
        DriverInfo.getInstance().notifyLoginStateChanged(false);
    }
}
