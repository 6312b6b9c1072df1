package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** A trip's current status. */
class CheckTravelStatusResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * travelStatus stays null when the field is absent, apart from any status sent.
     */
    data class Data(
        @SerializedName("travel_status")
        val travelStatus: Int? = null
    )
}
