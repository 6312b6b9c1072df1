package com.peltelin.driver.app.third.audiorecorder.push.model

import com.google.gson.annotations.SerializedName

/**
 * A push that an order's status changed, for the recording during service.
 */
data class PushRecordMsg(
    @SerializedName("oid") val orderId: String? = null,
    @SerializedName("status") val status: Int = 0
)
