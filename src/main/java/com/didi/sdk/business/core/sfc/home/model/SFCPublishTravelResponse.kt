package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The answer to publishing a trip; its data may be an intercept that stops the driver. */
class SFCPublishTravelResponse : BaseNetResponse() {
    var data: Data? = null

    class Data : InterceptModel() {
        @SerializedName("travel_id")
        var travelId: String? = null
    }
}
