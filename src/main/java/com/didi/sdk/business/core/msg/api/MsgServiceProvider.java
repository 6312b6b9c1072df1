package com.didi.sdk.business.core.msg.api;

import com.didi.sdk.business.core.msg.api.config.MsgConfig;
import com.didi.sdk.business.core.msg.subscriber.MsgSubscriber;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The message service: holds the app's message config and the registered subscribers.
 */
public final class MsgServiceProvider {
    private static final MsgServiceProvider INSTANCE = new MsgServiceProvider();

    private final List<MsgSubscriber> subscribers = new CopyOnWriteArrayList<>();
    private volatile MsgConfig config;

    public static MsgServiceProvider getInstance() {
        return INSTANCE;
    }

    public void init(MsgConfig config) {
        this.config = config;
    }

    public MsgConfig getConfig() {
        return config;
    }

    public void register(MsgSubscriber subscriber) {
        if (!subscribers.contains(subscriber)) {
            subscribers.add(subscriber);
        }
    }

    public void unregister(MsgSubscriber subscriber) {
        subscribers.remove(subscriber);
    }

    public boolean isRegistered(MsgSubscriber subscriber) {
        return subscribers.contains(subscriber);
    }
}
