package com.didi.unifylogin.utils;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

/**
 * One sign-in tracking event: its attributes are put one by one, then send() tracks it.
 */
public class EventTracker {
    private final String eventId;
    private final Map<String, Object> params = new HashMap<>();

    public EventTracker(String eventId) {
        this.eventId = eventId;
    }

    /**
     * A repeated key overwrites the earlier value; returns this for chaining.
     */
    public EventTracker put(String key, Object value) {
        params.put(key, value);
        return this;
    }

    public void send() {
        // Sends the same map each time, so calling send() twice tracks twice.
        OmegaSDK.trackEvent(eventId, params);
    }
}
