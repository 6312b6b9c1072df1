package com.didi.sdk.business.api;

import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The signed-in driver: logged in while {@link LoginStore} holds a token; listeners hear each
 * sign-in and sign-out.
 */
public final class DriverInfo implements DriverInfoServiceProvider {
    public static final DriverInfo instance = new DriverInfo();

    private final List<LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();

    private DriverInfo() {
    }

    public static DriverInfo getInstance() {
        return instance;
    }

    @Override
    public boolean isLogin() {
        return !TextUtils.isEmpty(LoginInfo.getInstance().getToken());
    }

    @Override
    public void addLoginStateChangedListener(LoginStateChangedListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    @Override
    public void removeLoginStateChangedListener(LoginStateChangedListener listener) {
        listeners.remove(listener);
    }

    /** The signed-in driver's car level, as saved with the login; empty when none. */
    public String getCarLevel() {
        return LoginStore.getInstance().get("car_level");
    }

    /** The city the driver is registered in, as saved with the login; empty when none. */
    public String getRegisteredCity() {
        return LoginStore.getInstance().get("registered_city");
    }

    /** The driver's passport id, as saved with the login; 0 when none. */
    public long getPid() {
        String pid = LoginStore.getInstance().get("pid");
        return TextUtils.isEmpty(pid) ? 0L : Long.parseLong(pid);
    }

    void notifyLoginStateChanged() {
        boolean login = isLogin();
        for (LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(login);
        }
    }
}
