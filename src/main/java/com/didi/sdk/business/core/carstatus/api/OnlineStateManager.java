package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the driver's online flag and tells listeners when it switches.
 */
public final class OnlineStateManager {
    private static final OnlineStateManager INSTANCE = new OnlineStateManager();

    /**
     * Holds plain Objects so one list can hold both listener kinds; an object implementing both
     * hears both events.
     */
    private final List<Object> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean online;

    private OnlineStateManager() {
    }

    public static OnlineStateManager getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /** Adds a StartOffListener and/or EndOffListener. */
    public void addListener(Object listener) {
        // Null and duplicates are ignored. An object of neither listener kind is kept but never
        // called.
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(Object listener) {
        listeners.remove(listener);
    }

    public void onStateEvent(OnlineStateBusinessServiceProvider.StateEvent event) {
        // Listeners are told on every ONLINE or OFFLINE event, even when the flag already had that
        // value.
        if (event == OnlineStateBusinessServiceProvider.StateEvent.ONLINE) {
            online = true;
            // The flag is set before the listeners run, so isOnline() already reads the new value
            // inside a callback.
            for (Object l : listeners) {
                if (l instanceof OnlineStateBusinessServiceProvider.StartOffListener) {
                    ((OnlineStateBusinessServiceProvider.StartOffListener) l).onStartOff(true, new Bundle());
                }
            }
        } else if (event == OnlineStateBusinessServiceProvider.StateEvent.OFFLINE) {
            online = false;
            for (Object l : listeners) {
                if (l instanceof OnlineStateBusinessServiceProvider.EndOffListener) {
                    ((OnlineStateBusinessServiceProvider.EndOffListener) l).onEndOff(false, new Bundle());
                }
            }
        }
    }
}
