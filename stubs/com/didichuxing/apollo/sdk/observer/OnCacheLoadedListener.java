// Stand-in for the toggle SDK's cache listener (see Apollo): told once the toggles are loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheAlreadyLoaded();
}
