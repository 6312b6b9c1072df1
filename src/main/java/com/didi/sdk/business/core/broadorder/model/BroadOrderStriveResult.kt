package com.didi.sdk.business.core.broadorder.model

/** The end of grabbing a broadcast order: won, or not (lost or expired). */
data class BroadOrderStriveResult(
    val orderId: String?,
    val success: Boolean = false
)
