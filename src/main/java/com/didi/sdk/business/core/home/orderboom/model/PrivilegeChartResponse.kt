package com.didi.sdk.business.core.home.orderboom.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonObject

/** The order-boom chart (dOrderBoom): the server's data as sent. */
class PrivilegeChartResponse : BaseNetResponse() {
    /**
     * Left as raw JSON, so its fields are read by name rather than bound to a type.
     */
    var data: JsonObject? = null
}
