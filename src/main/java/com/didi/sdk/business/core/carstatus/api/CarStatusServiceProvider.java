package com.didi.sdk.business.core.carstatus.api;

/**
 * The car's status as the app's start uses it: online or not, and the server's state events.
 */
public final class CarStatusServiceProvider {
    private static final CarStatusServiceProvider INSTANCE = new CarStatusServiceProvider();

    private CarStatusServiceProvider() {
    }

    public static CarStatusServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isOnline() {
        // Reads the flag that OnlineStateManager keeps.
        return OnlineStateManager.getInstance().isOnline();
    }

    public void onStateEvent(OnlineStateBusinessServiceProvider.StateEvent event) {
        // UNKNOWN changes nothing there; only ONLINE and OFFLINE switch the flag.
        OnlineStateManager.getInstance().onStateEvent(event);
    }
}
