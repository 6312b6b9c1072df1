package com.didi.sdk.business.core.sfc.selectcity.model

import com.didi.sdk.business.core.sfc.home.model.Address

/** Destination cities to pick from. */
class SFCDestCityResponse {

    /** A titled group of cities near the driver. */
    data class AroundCity(
        val title: String? = null,
        val addresses: List<Address>? = null
    )
}
