package com.peltelin.driver.order_serving.carpool.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One stop of a carpool trip's route plan: the order it belongs to, where, and whether to pick up
 * or drop off.
 */
class NRoutePlanData : Serializable {
    @SerializedName("oid")
    var oid: String? = null

    /**
     * lat and lng read 0.0 when missing from the answer.
     */
    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lng")
    var lng: Double = 0.0

    /**
     * Tells pick-up from drop-off; 0 when type is missing.
     */
    @SerializedName("type")
    var type: Int = 0
}
