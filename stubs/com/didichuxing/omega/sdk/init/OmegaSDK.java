// Stand-in for the analytics (tracking) SDK, which no registry serves and whose server is out of
// reach: each tracked event is kept in memory, in order, with a copy of its attributes.
package com.didichuxing.omega.sdk.init;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class OmegaSDK {

    /** One tracked event. */
    public static final class TrackedEvent {
        public final String eventId;
        public final Map<String, Object> attrs;

        TrackedEvent(String eventId, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.attrs = attrs;
        }
    }

    public static final List<TrackedEvent> EVENTS = new CopyOnWriteArrayList<>();

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        EVENTS.add(new TrackedEvent(eventId, attrs == null ? new HashMap<>() : new HashMap<>(attrs)));
    }
}
