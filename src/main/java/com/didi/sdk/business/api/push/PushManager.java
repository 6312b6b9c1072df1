package com.didi.sdk.business.api.push;

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didichuxing.foundation.spi.ServiceLoader;

/**
 * Registers DMC push listeners while the app runs (the ones listed for the service loader are
 * registered by the push stack itself) with the push stack's DMC dispatcher.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(DmcDiPushListener<?> listener) {
        HhDmcDiPushListenerInner dispatcher = dmcDispatcher();
        if (dispatcher != null) {
            dispatcher.addListener(listener);
        }
    }

    public void unregisterListener(DmcDiPushListener<?> listener) {
        HhDmcDiPushListenerInner dispatcher = dmcDispatcher();
        if (dispatcher != null) {
            dispatcher.removeListener(listener);
        }
    }

    /** The push stack's one DMC dispatcher (the service loader keeps one instance of each provider). */
    private static HhDmcDiPushListenerInner dmcDispatcher() {
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            if (listener instanceof HhDmcDiPushListenerInner) {
                return (HhDmcDiPushListenerInner) listener;
            }
        }
        return null;
    }
}
