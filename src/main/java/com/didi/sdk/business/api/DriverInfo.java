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
    private volatile String carLevel;
    private volatile String registeredCity;
    private volatile long pid;

    private DriverInfo() {
    }

    public static DriverInfo getInstance() {
        return instance;
    }

    public String getCarLevel() {
        return carLevel;
    }

    public String getRegisteredCity() {
        return registeredCity;
    }

    public long getPid() {
        return pid;
    }

    public void update(String carLevel, String registeredCity, long pid) {
        this.carLevel = carLevel;
        this.registeredCity = registeredCity;
        this.pid = pid;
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

    void notifyLoginStateChanged() {
        boolean login = isLogin();
        for (LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(login);
        }
    }
}
