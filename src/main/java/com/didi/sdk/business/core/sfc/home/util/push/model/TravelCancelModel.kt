package com.didi.sdk.business.core.sfc.home.util.push.model

/** Push: the driver's trip was cancelled. */
data class TravelCancelModel(
    val travelId: String? = null,
    val msg: String? = null
)
