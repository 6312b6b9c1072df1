package com.didi.sdk.business.api.serving;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The serving state as the app asks about it; listeners hear when serving starts or ends.
 */
public final class ServingServiceProvider {
    private static final ServingServiceProvider INSTANCE = new ServingServiceProvider();

    private final List<ServingListener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Starts false, so setting an order that is not serving, before any has been, notifies nobody.
     */
    private volatile boolean lastServing;

    public interface ServingListener {
        void onServingChanged(boolean serving);
    }

    private ServingServiceProvider() {
    }

    public static ServingServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return ServingManager.getInstance().isServing();
    }

    public void addServingListener(ServingListener listener) {
        listeners.add(listener);
    }

    public void removeServingListener(ServingListener listener) {
        listeners.remove(listener);
    }

    /** Called by {@link ServingManager} after the order in service changed. */
    void onServingMaybeChanged() {
        boolean serving = isServing();
        // Fires only on a real flip. Replacing one serving order with another sends nothing.
        if (serving == lastServing) {
            return;
        }
        lastServing = serving;
        // Copy-on-write list: a listener may add or remove listeners while being told without
        // disturbing this loop.
        for (ServingListener listener : listeners) {
            listener.onServingChanged(serving);
        }
    }
}
