package com.didi.sdk.business.api.push;

import com.didi.sdk.business.api.push.model.DmcMessage;

import org.json.JSONObject;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The DMC push listeners that register while the app runs (the ones listed for the service
 * loader are found by the push stack itself): each DMC push is handed to the listeners that
 * target its type.
 */
public final class PushManager {
    private static final PushManager INSTANCE = new PushManager();

    private final Set<DmcDiPushListener<?>> listeners = new CopyOnWriteArraySet<>();

    private PushManager() {
    }

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(DmcDiPushListener<?> listener) {
        listeners.add(listener);
    }

    public void unregisterListener(DmcDiPushListener<?> listener) {
        listeners.remove(listener);
    }

    /** Hands one DMC push ({"type": .., "data": {..}}) to the listeners of its type. */
    public void dispatch(JSONObject json) {
        int type = json.optInt("type");
        for (DmcDiPushListener<?> listener : listeners) {
            for (int target : listener.getTargetMsgTypes()) {
                if (target == type) {
                    deliver(listener, json);
                    break;
                }
            }
        }
    }

    private static <T> void deliver(DmcDiPushListener<T> listener, JSONObject json) {
        listener.onReceived(new DmcMessage<>(json, listener));
    }
}
