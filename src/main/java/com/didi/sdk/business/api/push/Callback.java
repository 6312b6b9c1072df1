package com.didi.sdk.business.api.push;

/**
 * Told when the push connection comes up or goes down.
 */
public interface Callback {
    /**
     * True when the connection came up, false when it went down.
     */
    void onConnectionChanged(boolean connected);
}
