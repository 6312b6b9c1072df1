package com.didi.sdk.business.api;

import com.didichuxing.apollo.sdk.Apollo;
import com.didichuxing.apollo.sdk.Toggle;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The business layer's access to the toggle SDK: reads toggles and tells listeners of a named
 * toggle whenever the SDK reports a change.
 */
public final class ApolloClient implements OnToggleStateChangeListener {
    private static final ApolloClient instance = new ApolloClient();

    private final Map<String, CopyOnWriteArrayList<ToggleListener>> listeners = new ConcurrentHashMap<>();
    private volatile ApolloConfig config;
    private volatile boolean observing;

    private ApolloClient() {
    }

    public static ApolloClient getInstance() {
        return instance;
    }

    public void init(ApolloConfig config) {
        this.config = config;
        observe();
    }

    public ApolloConfig getConfig() {
        return config;
    }

    /** Asks for the toggles again; listeners hear what changed. */
    public void updateConfig() {
        onStateChanged();
    }

    public Toggle get(String name) {
        return Apollo.getToggle(name);
    }

    public Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public Toggle getToggle(String name, boolean defaultAllow) {
        return Apollo.getToggle(name, defaultAllow);
    }

    /** The toggle now; the listener hears it once now and again at its later changes. */
    public Toggle getToggle(String name, ToggleListener listener) {
        addListener(name, listener);
        Toggle toggle = Apollo.getToggle(name);
        if (listener != null) {
            listener.onToggleChanged(toggle);
        }
        return toggle;
    }

    public Toggle getToggle(String name, boolean defaultAllow,
                            final ToggleServiceProvider.OnToggleChangedListener listener) {
        if (listener != null) {
            addListener(name, listener::onToggleChanged);
        }
        return Apollo.getToggle(name, defaultAllow);
    }

    public void addListener(String name, ToggleListener listener) {
        if (name == null || listener == null) {
            return;
        }
        observe();
        CopyOnWriteArrayList<ToggleListener> list = listeners.get(name);
        if (list == null) {
            list = new CopyOnWriteArrayList<>();
            listeners.put(name, list);
        }
        list.addIfAbsent(listener);
    }

    public void addToggleListener(String name, ToggleListener listener) {
        addListener(name, listener);
    }

    public void onToggleChanged(String name, ToggleListener listener) {
        addListener(name, listener);
    }

    @Override
    public void onStateChanged() {
        for (Map.Entry<String, CopyOnWriteArrayList<ToggleListener>> entry : listeners.entrySet()) {
            Toggle toggle = Apollo.getToggle(entry.getKey());
            for (ToggleListener listener : entry.getValue()) {
                listener.onToggleChanged(toggle);
            }
        }
    }

    private synchronized void observe() {
        if (!observing) {
            observing = true;
            Apollo.addToggleStateChangeListener(this);
        }
    }

    /** Hears the current state of one named toggle after each change. */
    public interface ToggleListener {
        void onToggleChanged(Toggle toggle);
    }
}
