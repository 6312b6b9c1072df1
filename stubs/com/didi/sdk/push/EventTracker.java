// Stand-in for the push channel SDK's event tracker (no registry serves it): hands each event to the tracking stand-in.
package com.didi.sdk.push;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

public final class EventTracker {
    private static final EventTracker INSTANCE = new EventTracker();

    private EventTracker() {
    }

    public static EventTracker getInstance() {
        return INSTANCE;
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }
}
