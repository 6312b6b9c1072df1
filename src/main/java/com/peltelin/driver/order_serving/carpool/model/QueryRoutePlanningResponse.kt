package com.peltelin.driver.order_serving.carpool.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/**
 * The answer of the route-plan query: the trip's stops in order.
 */
class QueryRoutePlanningResponse : BaseNetResponse() {
    @SerializedName("data")
    var data: Data? = null

    class Data {
        /**
         * Null when the answer has no list; the stops keep the server's order.
         */
        @SerializedName("list")
        var list: List<NRoutePlanData>? = null
    }
}
