// Stand-in for the remote toggle SDK: the toggles are kept in memory, fed through setToggle by
// the app's pull from the toggle server (ApolloClient), and listeners hear each change.
// An unknown toggle is off, or on when the caller's default says so.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import org.json.JSONObject;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Apollo {
    private static final Map<String, Toggle> TOGGLES = new ConcurrentHashMap<>();
    private static final List<OnToggleStateChangeListener> STATE_LISTENERS = new CopyOnWriteArrayList<>();
    private static final List<OnCacheLoadedListener> CACHE_LISTENERS = new CopyOnWriteArrayList<>();

    private Apollo() {
    }

    public static Toggle getToggle(String name) {
        return getToggle(name, false);
    }

    public static Toggle getToggle(String name, boolean defaultAllow) {
        Toggle toggle = name == null ? null : TOGGLES.get(name);
        return toggle != null ? toggle : new Toggle(name, defaultAllow, null);
    }

    /** The toggle when the server has delivered it, else null. */
    public static Toggle findToggle(String name) {
        return name == null ? null : TOGGLES.get(name);
    }

    public static hundredseventysevengrhoun hundredseventysevenikpsbxm(String name, boolean defaultAllow) {
        return getToggle(name, defaultAllow);
    }

    /** Stores a toggle as delivered by the server and tells the listeners. */
    public static void setToggle(String name, boolean allow, JSONObject params) {
        TOGGLES.put(name, new Toggle(name, allow, params));
        for (OnToggleStateChangeListener listener : STATE_LISTENERS) {
            listener.onStateChanged();
        }
    }

    public static void clear() {
        TOGGLES.clear();
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        STATE_LISTENERS.add(listener);
    }

    public static void removeToggleStateChangeListener(OnToggleStateChangeListener listener) {
        STATE_LISTENERS.remove(listener);
    }

    /** The in-memory cache is always loaded, so the listener is told at once. */
    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        CACHE_LISTENERS.add(listener);
        listener.onCacheAlreadyLoaded();
    }
}
