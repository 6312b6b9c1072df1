package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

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
        // A null or empty token means signed out, so the result is null. Each call builds a new
        // session from LoginInfo.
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

        /**
         * A session from getSession always has a token, so this is true for it.
         */
        public boolean isLogin() {
            return !TextUtils.isEmpty(token);
        }

        /** What the push server knows this client by. */
        public PushIdInfo getPushIdInfo() {
            return new PushIdInfo(driverId);
        }

        /** A session is valid with both a token and a driver id. */
        public boolean isValid() {
            // A session can be logged in yet invalid when its driver id is empty.
            return !TextUtils.isEmpty(token) && !TextUtils.isEmpty(driverId);
        }
    }

    public static final class PushIdInfo {
        private final Map<String, Object> params = new HashMap<>();

        PushIdInfo(String driverId) {
            // Without a driver id, the map stays empty rather than carrying an empty value.
            if (!TextUtils.isEmpty(driverId)) {
                params.put("driver_id", driverId);
            }
        }

        public Map<String, Object> getParams() {
            // The live map, not a copy: a caller's changes show in it.
            return params;
        }
    }
}
