package com.didi.sdk.business.api;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The driver's facts: car level, registered city and the passport id, and the listeners that hear
 * each login and logout. Read as {@code DriverInfo.instance} and {@code getInstance()}.
 */
public final class DriverInfo {
    public static final DriverInfo instance = new DriverInfo();

    private final List<DriverInfoServiceProvider.LoginStateChangedListener> listeners = new CopyOnWriteArrayList<>();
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

    public void addLoginStateChangedListener(DriverInfoServiceProvider.LoginStateChangedListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    void notifyLoginStateChanged(boolean isLogin) {
        for (DriverInfoServiceProvider.LoginStateChangedListener listener : listeners) {
            listener.onLoginStateChanged(isLogin);
        }
    }
}
