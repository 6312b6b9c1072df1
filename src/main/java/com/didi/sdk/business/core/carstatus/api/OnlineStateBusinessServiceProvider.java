package com.didi.sdk.business.core.carstatus.api;

import android.os.Bundle;

/**
 * The driver's online state: the events that change it and the listeners that hear it.
 */
public interface OnlineStateBusinessServiceProvider {

    enum StateEvent {
        /**
         * The numbers are the server's event_type values, which fromEventType maps back.
         */
        UNKNOWN(0), ONLINE(1), OFFLINE(2);

        private final int eventType;

        StateEvent(int eventType) {
            this.eventType = eventType;
        }

        public int getEventType() {
            return eventType;
        }

        /** The event of a server event_type; an unknown type gives UNKNOWN. */
        public static StateEvent fromEventType(int eventType) {
            for (StateEvent event : values()) {
                if (event.eventType == eventType) {
                    return event;
                }
            }
            // An unknown type gives UNKNOWN rather than an error, and OnlineStateManager ignores
            // UNKNOWN.
            return UNKNOWN;
        }
    }

    /** Told when the driver goes online. */
    interface StartOffListener {
        /**
         * OnlineStateManager passes true and an empty Bundle.
         */
        void onStartOff(boolean isForOnline, Bundle params);
    }

    /** Told when the driver goes offline. */
    interface EndOffListener {
        /**
         * OnlineStateManager passes false and an empty Bundle.
         */
        void onEndOff(boolean isForOnline, Bundle params);
    }
}
