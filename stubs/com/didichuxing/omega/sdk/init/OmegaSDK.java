// Stand-in for the analytics (tracking) SDK. No tracking server is reachable: each event is
// logged and kept in a bounded in-memory record (the newest 200), which recentEvents() returns.
package com.didichuxing.omega.sdk.init;

import android.util.Log;

import com.didichuxing.omega.sdk.common.record.Event;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.List;
import java.util.Map;

public final class OmegaSDK {
    private static final String TAG = "OmegaSDK";
    private static final int MAX_RECORDS = 200;
    private static final Deque<Event> RECORDS = new ArrayDeque<>();

    private OmegaSDK() {
    }

    public static void trackEvent(String eventId) {
        trackEvent(eventId, null, null);
    }

    public static void trackEvent(String eventId, Map<String, ?> attrs) {
        trackEvent(eventId, null, attrs);
    }

    public static void trackEvent(String eventId, String label, Map<String, ?> attrs) {
        Event event = new Event(eventId);
        if (label != null && !label.isEmpty()) {
            event.putAttr("label", label);
        }
        event.putAllAttrs(attrs);
        record(event);
    }

    public static void trackError(String errorName, String errorCode, String errorMessage, Map<String, ?> attrs) {
        Event event = new Event("omg_error");
        event.putAttr("error_name", errorName);
        event.putAttr("error_code", errorCode);
        event.putAttr("error_msg", errorMessage);
        event.putAllAttrs(attrs);
        record(event);
    }

    public static void record(Event event) {
        if (event == null || event.getEventId() == null) {
            return;
        }
        synchronized (RECORDS) {
            if (RECORDS.size() >= MAX_RECORDS) {
                RECORDS.removeFirst();
            }
            RECORDS.addLast(event);
        }
        Log.d(TAG, "track " + event);
    }

    /** The events tracked so far, oldest first. */
    public static List<Event> recentEvents() {
        synchronized (RECORDS) {
            return new ArrayList<>(RECORDS);
        }
    }
}
