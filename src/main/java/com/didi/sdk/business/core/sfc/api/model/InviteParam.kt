package com.didi.sdk.business.core.sfc.api.model

/** Which passenger order the driver invites onto which trip. */
data class InviteParam(
    val travelId: String? = null,
    val orderId: String? = null
)
