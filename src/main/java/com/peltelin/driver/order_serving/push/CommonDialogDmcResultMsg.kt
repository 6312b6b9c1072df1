package com.peltelin.driver.order_serving.push

import com.google.gson.annotations.SerializedName

/**
 * A push that asks to show an intercept for an order: status 1 means there is one, in [json].
 */
data class CommonDialogDmcResultMsg(
    @SerializedName("oid") val orderId: String? = null,
    @SerializedName("status") val status: Int? = null,
    @SerializedName("json") val json: String? = null
)
