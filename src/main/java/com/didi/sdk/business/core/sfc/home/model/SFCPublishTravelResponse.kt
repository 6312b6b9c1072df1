package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse

/** The answer to publishing a trip; its data may be an intercept that stops the driver. */
class SFCPublishTravelResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * Data extends InterceptModel, so the same object can be checked for an intercept.
     */
    class Data : InterceptModel() {
        var message: String? = null
    }
}
