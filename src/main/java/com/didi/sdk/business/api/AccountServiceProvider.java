package com.didi.sdk.business.api;

import android.text.TextUtils;

/**
 * The driver's account session, as {@link LoginStore} holds it.
 */
public final class AccountServiceProvider {
    private static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    private AccountServiceProvider() {
    }

    public static AccountServiceProvider getInstance() {
        return INSTANCE;
    }

    /** The current session, or null when nobody has signed in. */
    public Session getSession() {
        String token = LoginInfo.getInstance().getToken();
        return TextUtils.isEmpty(token) ? null : new Session(token, LoginInfo.getInstance().getDriverId());
    }

    public static final class Session {
        private final String token;
        private final String driverId;

        Session(String token, String driverId) {
            this.token = token;
            this.driverId = driverId;
        }

        public String getToken() {
            return token;
        }

        /** A session is valid with both a token and a driver id. */
        public boolean isValid() {
            return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(driverId);
        }
    }
}
