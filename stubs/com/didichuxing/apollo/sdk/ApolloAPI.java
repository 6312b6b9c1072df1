// Stand-in for the toggle SDK's API facade (see Apollo): lookups, and listeners told when a toggle
// changes; the in-memory table is always loaded, so a cache listener is called at once.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ApolloAPI {
    private static final List<OnToggleStateChangeListener> LISTENERS = new CopyOnWriteArrayList<>();

    private ApolloAPI() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        LISTENERS.add(listener);
    }

    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        listener.onCacheAlreadyLoaded();
    }

    static void notifyStateChanged() {
        for (OnToggleStateChangeListener listener : LISTENERS) {
            listener.onStateChanged();
        }
    }
}
