// Stand-in for the remote toggle SDK: told when a toggle changes.
package com.didichuxing.apollo.sdk.observer;

public interface OnToggleStateChangeListener {
    void onStateChanged();
}
