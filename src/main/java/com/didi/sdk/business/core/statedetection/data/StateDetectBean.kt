package com.didi.sdk.business.core.statedetection.data

/** The detection result shown on the state-detection page. */
data class StateDetectBean(
    val status: Int = 0,
    val message: String? = null,
    val code: Int = 0,
    val strongInfo: List<StrongInfo>? = null,
    val level: Int = 0,
    val title: String? = null,
    val weakInfo: List<WeakInfo>? = null,
    val timestamp: Long = 0
) {
    /** A finding that blocks taking orders. */
    data class StrongInfo(val title: String? = null, val content: String? = null)

    /** A finding that only lowers the chance of orders, with the driver features it concerns. */
    data class WeakInfo(
        val title: String? = null,
        val content: String? = null,
        val driverFeature: List<DriverFeature>? = null
    ) {
        /**
         * A key and value; updateDriverFeature sends a list of these as one JSON string.
         */
        data class DriverFeature(val key: String? = null, val value: String? = null)
    }
}
