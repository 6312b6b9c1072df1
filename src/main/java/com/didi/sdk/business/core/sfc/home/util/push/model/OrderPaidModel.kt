package com.didi.sdk.business.core.sfc.home.util.push.model

/** Push: a passenger paid an order on the driver's trip. */
data class OrderPaidModel(
    val travelId: String? = null,
    val orderId: String? = null,
    val msg: String? = null
)
