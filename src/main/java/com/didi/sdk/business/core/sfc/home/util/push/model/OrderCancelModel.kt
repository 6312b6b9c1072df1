package com.didi.sdk.business.core.sfc.home.util.push.model

/** Push: a passenger's order on the driver's trip was cancelled. */
data class OrderCancelModel(
    val travelId: String? = null,
    val orderId: String? = null,
    val msg: String? = null
)
