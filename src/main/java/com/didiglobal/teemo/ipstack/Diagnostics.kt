package com.didiglobal.teemo.ipstack

/**
 * The IPv6-only diagnosis of the current network: its latest result, and the detector that runs
 * one on demand.
 */
object Diagnostics {

    /**
     * One shared result object; detectors and checks all write into it.
     */
    val result = DiagnosticsResult()

    /**
     * Volatile so a detector swapped by setParams is seen everywhere. A detector fetched earlier
     * keeps its old params.
     */
    @Volatile
    private var detector = IPStackDetector(DiagnosticsParams())

    fun setParams(params: DiagnosticsParams) {
        detector = IPStackDetector(params)
    }

    fun getDetector(): IPStackDetector = detector

    /** Forgets the result, as when the network it came from is lost. */
    fun reset() {
        // The start error message is kept.
        result.update(Result2.EMPTY)
    }

    class DiagnosticsResult {
        @Volatile
        private var current: Result2 = Result2.EMPTY

        /** Why monitoring could not start; empty when it did. */
        @Volatile
        var startError: String = ""
            private set

        internal fun update(result: Result2) {
            current = result
        }

        fun setStartErrorMsg(msg: String) {
            startError = msg
        }

        fun isIPv6Only(): Boolean = current.isIPv6Only

        fun nat64Prefix(): String = current.nat64Prefix

        fun trackMsg(): String = current.trackMsg
    }
}
