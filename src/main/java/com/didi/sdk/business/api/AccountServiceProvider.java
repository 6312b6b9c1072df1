package com.didi.sdk.business.api;

import android.text.TextUtils;

/**
 * The driver's account: a session exists while {@link LoginInfo} holds a token.
 */
public final class AccountServiceProvider {
    private static final AccountServiceProvider INSTANCE = new AccountServiceProvider();

    public static AccountServiceProvider getInstance() {
        return INSTANCE;
    }

    /** The current session, or null when nobody is signed in. */
    public Session getSession() {
        String token = LoginInfo.getInstance().getToken();
        return TextUtils.isEmpty(token) ? null : new Session(token);
    }

    public static final class Session {
        private final String token;

        Session(String token) {
            this.token = token;
        }

        public boolean isValid() {
            return !TextUtils.isEmpty(token);
        }
    }
}
