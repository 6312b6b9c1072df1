package com.didi.sdk.business.api.push;

import com.didi.sdk.foundation.push.didi.listener.HhDmcDiPushListenerInner;
import com.didi.sdk.foundation.push.didi.listener.base.DiPushListener;
import com.didichuxing.foundation.spi.ServiceLoader;

import org.json.JSONObject;

/**
 * The DMC push listeners that register while the app runs (the ones listed for the service
 * loader are found by the push stack itself): they are handed to the push stack's DMC receiver,
 * which gives each DMC push to the listeners that target its type.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(DmcDiPushListener<?> listener) {
        // The receiver is looked up anew on each call. Without one, registering does nothing and
        // the listener gets no pushes.
        HhDmcDiPushListenerInner receiver = receiver();
        if (receiver != null) {
            receiver.addListener(listener);
        }
    }

    public void unregisterListener(DmcDiPushListener<?> listener) {
        HhDmcDiPushListenerInner receiver = receiver();
        // Without a receiver there is nothing to remove from.
        if (receiver != null) {
            receiver.removeListener(listener);
        }
    }

    /** Hands one DMC push ({"type": .., "data": {..}}) to the listeners of its type. */
    public void dispatch(JSONObject json) {
        HhDmcDiPushListenerInner receiver = receiver();
        if (receiver != null) {
            // The receiver does the dispatching; with no receiver the push is dropped.
            receiver.onReceive(json);
        }
    }

    private static HhDmcDiPushListenerInner receiver() {
        // Takes the first DMC receiver the service loader lists; other push listeners are skipped.
        for (DiPushListener listener : ServiceLoader.load(DiPushListener.class)) {
            if (listener instanceof HhDmcDiPushListenerInner) {
                return (HhDmcDiPushListenerInner) listener;
            }
        }
        return null;
    }
}
