package com.didi.sdk.business.core.smartcall;

/**
 * The states of a smart call that are sent to the server.
 */
public final class CallStatus {

    /**
     * Holds only the enum; no instances.
     */
    private CallStatus() {
    }

    public enum Status {
        /** The call's view is shown and rings. */
        CALLING(1),
        /** The call's view was closed: the call is over. */
        FINISHED(2),
        /** The app may not place phone calls. */
        NO_PERMISSION(3);

        /**
         * The number uploaded for the state; changing it changes what the server receives.
         */
        private final int code;

        Status(int code) {
            this.code = code;
        }

        public int getCode() {
            return code;
        }
    }
}
