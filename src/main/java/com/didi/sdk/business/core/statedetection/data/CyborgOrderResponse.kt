package com.didi.sdk.business.core.statedetection.data

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.JsonElement

/** The orders offered to the driver after a detection, as the server sends them. */
class CyborgOrderResponse : BaseNetResponse() {
    /**
     * Left as raw JSON, so any shape the server sends is kept.
     */
    var data: JsonElement? = null
}
