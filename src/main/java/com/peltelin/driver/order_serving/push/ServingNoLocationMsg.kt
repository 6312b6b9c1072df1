package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/**
 * A push that the server got no location from the driver during service.
 */
data class ServingNoLocationMsg(
    @SerializedName("oid") val oid: String? = null,
    @SerializedName("order_status") val orderStatus: Int = 0
)
