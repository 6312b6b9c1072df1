package com.facebook.drn.trace

import com.facebook.drn.api.ITrace

/**
 * Holds the ITrace instance DRN uses to report data.
 */
object DRNTrace {
    /**
     * Starts as the no-op implementation, so getInstance never needs a null check before
     * setTraceInstance runs.
     */
    private var sTraceInstance: ITrace = TraceImpl()

    /**
     * @return the current instance of ITrace
     */
    fun getInstance(): ITrace {
        return sTraceInstance
    }

    /**
     * Set instance ITrace for DRN to transmit data
     * @param trace an instance of ITrace
     */
    fun setTraceInstance(trace: ITrace) {
        // Replaces the instance for all later getInstance calls; earlier callers may still hold
        // the previous one.
        sTraceInstance = trace
    }

    // Default no-op implementation used until setTraceInstance is called.
    private class TraceImpl : ITrace {
        override fun trace(eventId: String, attrs: Map<String, Any?>) {
        }

        /**
         * Always returns -1 here, whatever default is passed.
         */
        override fun getApolloExperimentIntValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: Int
        ): Int {
            return -1
        }

        override fun getApolloExperimentStringValue(
            toggleKey: String,
            paramKey: String,
            defaultExperimentValue: String
        ): String {
            // This is the four-letter string "null", not a null reference.
            return "null"
        }

        /**
         * Always false here, regardless of defaultBooleanValue.
         */
        override fun getApolloStatus(key: String, defaultBooleanValue: Boolean): Boolean {
            return false
        }

        override fun hitGroup(toggleKey: String): String {
            return "null"
        }
    }
}
