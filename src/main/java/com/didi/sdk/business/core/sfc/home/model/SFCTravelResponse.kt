package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The driver's published trips. */
class SFCTravelResponse : BaseNetResponse() {
    var data: Data? = null

    data class Data(val list: List<Travel>? = null)

    /**
     * A missing status reads as 0, unlike CheckTravelStatusResponse, where it stays null.
     */
    data class Travel(
        @SerializedName("travel_id")
        val travelId: String? = null,
        val title: String? = null,
        val status: Int = 0
    )
}
