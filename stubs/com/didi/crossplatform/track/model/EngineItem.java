// Stand-in for the cross-platform tracking SDK's engine indicators (see PTracker).
package com.didi.crossplatform.track.model;

public class EngineItem {
    /** An engine step that is tracked under its own event id. */
    public static class CommonIndicator {
        private final String eventId;

        public CommonIndicator(String eventId) {
            this.eventId = eventId;
        }

        public String getEventId() {
            return eventId;
        }
    }
}
