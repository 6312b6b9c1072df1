package com.didi.sdk.business.api;

/**
 * The driver's login state and who hears it change.
 */
public interface DriverInfoServiceProvider {
    boolean isLogin();

    void addLoginStateChangedListener(LoginStateChangedListener listener);

    void removeLoginStateChangedListener(LoginStateChangedListener listener);

    /**
     * Implemented by callers that react to sign-in and sign-out; the flag gives the state being
     * reported.
     */
    interface LoginStateChangedListener {
        void onLoginStateChanged(boolean isLogin);
    }
}
