package com.didi.sdk.business.api;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.Map;

/**
 * Sends tracking events to the tracking SDK.
 */
public final class Tracker {
    public static final Tracker instance = new Tracker();

    private Tracker() {
    }

    public static Tracker getInstance() {
        return instance;
    }

    public void trackEvent(String eventId) {
        OmegaSDK.trackEvent(eventId);
    }

    public void trackEvent(String eventId, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }

    /**
     * track and the two-argument trackEvent do the same; trackSimpleEvent matches the one-argument
     * trackEvent.
     */
    public void track(String eventId, Map<String, ?> attrs) {
        OmegaSDK.trackEvent(eventId, attrs);
    }

    public void trackSimpleEvent(String eventId) {
        OmegaSDK.trackEvent(eventId);
    }
}
