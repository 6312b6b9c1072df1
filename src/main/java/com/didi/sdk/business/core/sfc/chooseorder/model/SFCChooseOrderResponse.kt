package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The orders a driver may take onto one trip. */
class SFCChooseOrderResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * PassengerCard is shared with the home order list, so a change to it changes both pages.
     */
    data class Data(
        @SerializedName("travel_id")
        val travelId: String? = null,
        val title: String? = null,
        val list: List<SFCOrderResponse.PassengerCard>? = null
    )
}
