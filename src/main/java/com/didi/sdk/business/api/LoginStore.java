package com.didi.sdk.business.api;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in driver as last saved on the device: token, driver id, phone and ticket.
 */
public final class LoginStore {
    private static final String PREFS = "business_login_store";
    private static final LoginStore INSTANCE = new LoginStore();

    private volatile SharedPreferences prefs;

    private LoginStore() {
    }

    public static LoginStore getInstance() {
        return INSTANCE;
    }

    public void init(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** Saves a sign-in; a null token signs out. */
    public void save(String token, String driverId, String phone, String ticket) {
        SharedPreferences p = prefs;
        if (p != null) {
            // commit writes synchronously, so the new values are on disk before listeners are
            // told.
            p.edit().putString("token", token).putString("driver_id", driverId)
                    .putString("phone", phone).putString("ticket", ticket).commit();
        }
        // Runs even before init, when listeners would read only empty values.
        DriverInfo.instance.notifyLoginStateChanged();
    }

    String get(String key) {
        SharedPreferences p = prefs;
        // An empty string for a missing key or before init, never null.
        return p == null ? "" : p.getString(key, "");
    }
}
