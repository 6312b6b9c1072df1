package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse

/** The city's business areas, grouped under their districts. */
class SFCBusinessAreaResponse : BaseNetResponse() {
    var data: Data? = null

    data class Data(val list: List<Group>? = null)

    /**
     * parent is the district; children are its business areas.
     */
    data class Group(
        val parent: Address? = null,
        val children: List<Address>? = null
    )
}
