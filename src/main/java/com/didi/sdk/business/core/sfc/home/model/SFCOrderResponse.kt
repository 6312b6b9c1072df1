package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** One page of the passengers' orders that match the driver's filters. */
class SFCOrderResponse : BaseNetResponse() {
    var data: Data? = null

    data class Data(
        val list: List<PassengerCard>? = null
    )

    /**
     * Shared with the choose-order answer, so a field change here changes both.
     */
    data class PassengerCard(
        @SerializedName("card_id")
        val cardId: String? = null,
        val title: String? = null,
        val detail: Detail? = null
    )

    data class Detail(val link: String? = null)
}
