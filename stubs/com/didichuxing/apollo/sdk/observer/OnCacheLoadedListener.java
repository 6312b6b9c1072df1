// Stand-in for the remote toggle SDK: told when the toggle cache is loaded.
package com.didichuxing.apollo.sdk.observer;

public interface OnCacheLoadedListener {
    void onCacheAlreadyLoaded();
}
