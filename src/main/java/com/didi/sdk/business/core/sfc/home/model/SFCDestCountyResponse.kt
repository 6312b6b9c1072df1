package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The counties of a destination city. */
class SFCDestCountyResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * counties is null when the field is absent, not empty.
     */
    data class Data(val counties: List<Address>? = null)
}
