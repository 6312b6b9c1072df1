package com.didi.sdk.business.core.carstatus.api;

/**
 * The online-state events that the server sends with a message's {@code event_type}.
 */
public final class OnlineStateBusinessServiceProvider {

    private OnlineStateBusinessServiceProvider() {
    }

    public enum StateEvent {
        UNKNOWN(0),
        ONLINE(1),
        OFFLINE(2);

        private final int eventType;

        StateEvent(int eventType) {
            this.eventType = eventType;
        }

        /** An event type that no event has maps to UNKNOWN. */
        public static StateEvent fromEventType(int eventType) {
            for (StateEvent event : values()) {
                if (event.eventType == eventType) {
                    return event;
                }
            }
            return UNKNOWN;
        }
    }
}
