package com.didi.sdk.business.core.carstatus.api;

/**
 * Whether the driver is online (taking orders), moved by the server's state events.
 */
public final class CarStatusServiceProvider {
    private static final CarStatusServiceProvider INSTANCE = new CarStatusServiceProvider();

    private volatile boolean online;

    public static CarStatusServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        return online;
    }

    /** ONLINE and OFFLINE move the state; an unknown event leaves it. */
    public void onStateEvent(OnlineStateBusinessServiceProvider.StateEvent event) {
        if (event == OnlineStateBusinessServiceProvider.StateEvent.ONLINE) {
            online = true;
        } else if (event == OnlineStateBusinessServiceProvider.StateEvent.OFFLINE) {
            online = false;
        }
    }
}
