package com.didi.sdk.business.api.serving;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Whether the driver is serving an order; listeners hear each change.
 */
public final class ServingServiceProvider {
    private static final ServingServiceProvider INSTANCE = new ServingServiceProvider();

    private final List<ServingListener> listeners = new CopyOnWriteArrayList<>();
    private volatile boolean serving;

    public interface ServingListener {
        void onServingChanged(boolean serving);
    }

    public static ServingServiceProvider getInstance() {
        return INSTANCE;
    }

    public boolean isServing() {
        return serving;
    }

    public void setServing(boolean serving) {
        if (this.serving == serving) {
            return;
        }
        this.serving = serving;
        for (ServingListener listener : listeners) {
            listener.onServingChanged(serving);
        }
    }

    public void addServingListener(ServingListener listener) {
        listeners.add(listener);
    }
}
