// Stand-in for the remote toggle SDK: the API facade with change listeners.
package com.didichuxing.apollo.sdk;

import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener;
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener;

public final class ApolloAPI {
    private ApolloAPI() {
    }

    public static Toggle getToggle(String name) {
        return Apollo.getToggle(name);
    }

    public static void addToggleStateChangeListener(OnToggleStateChangeListener listener) {
        Apollo.addToggleStateChangeListener(listener);
    }

    public static void addCacheLoadedListener(OnCacheLoadedListener listener) {
        Apollo.addCacheLoadedListener(listener);
    }
}
