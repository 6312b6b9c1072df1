/*
 * Builds and sends one tracking event: event() starts a builder for an id, put() adds parameters
 * and chains, and track() hands the id and parameter map to OmegaSDK.
 */
package com.didi.map.sdk.assistant.business;

import com.didichuxing.omega.sdk.init.OmegaSDK;

import java.util.HashMap;
import java.util.Map;

public class EventTracker {

    public static class Builder {
        private final String eventId;
        private final Map<String, Object> params = new HashMap<>();

        private Builder(String eventId) {
            this.eventId = eventId;
        }

        public Builder put(String key, Object value) {
            // A repeated key overwrites the earlier value.
            params.put(key, value);

            return this;
        }

        public void track() {
            OmegaSDK.trackEvent(eventId, params);
        }

    }

    private EventTracker() {

    }

    public static Builder event(String eventId) {
        return new Builder(eventId);
    }
}
