package com.didi.sdk.business.core.sfc.chooseorder.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** What cancelling a trip would mean, shown before the driver confirms. */
class PreCancelTravelInfoResponse : BaseNetResponse() {
    /**
     * Null when the answer carries no data; the callback then posts null.
     */
    var data: Data? = null

    data class Data(
        val title: String? = null,
        val content: String? = null
    )
}
