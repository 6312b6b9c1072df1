// Stand-in for the Omega analytics SDK (no registry serves it): keeps each tracked event in
// memory and writes it to the log instead of sending it to the tracking server.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class OmegaSDK {
    /** One tracked event: its id and a copy of its attributes. */
    public static final class Tracked {
        public final String eventId;
        public final Map<String, Object> attrs;

        Tracked(String eventId, Map<String, Object> attrs) {
            this.eventId = eventId;
            this.attrs = attrs;
        }
    }

    private static final List<Tracked> TRACKED = Collections.synchronizedList(new ArrayList<>());

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        Map<String, Object> copy = attrs == null ? new HashMap<>() : new HashMap<>(attrs);
        TRACKED.add(new Tracked(eventId, copy));
        Log.i("OmegaSDK", eventId + " " + copy);
    }

    /** The events tracked so far, oldest first. */
    public static List<Tracked> tracked() {
        synchronized (TRACKED) {
            return new ArrayList<>(TRACKED);
        }
    }
}
