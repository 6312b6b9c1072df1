package com.didi.sdk.business.core.sfc.home.model

import com.didi.sdk.foundation.net.BaseNetResponse
import com.google.gson.annotations.SerializedName

/** The SFC home page: its head card, the platform's rules and its tabs. */
class SFCIndexResponse : BaseNetResponse() {
    var data: Data? = null

    /**
     * Any of the three parts may be missing; each is then null.
     */
    data class Data(
        @SerializedName("head_info")
        val headInfo: HeadInfo? = null,
        @SerializedName("serv_info")
        val servInfo: ServInfo? = null,
        @SerializedName("tab_list")
        val tabList: List<TabItem>? = null
    )

    /** The card on which the driver publishes a trip; the picked ends are changed in place. */
    data class HeadInfo(
        val title: String? = null,
        @SerializedName("from_address")
        var fromAddress: Address? = null,
        @SerializedName("to_address")
        var toAddress: Address? = null
    )

    /** The platform's rules: a title and the rules' pages. */
    data class ServInfo(
        val title: String? = null,
        val rules: List<Rule>? = null
    )

    /**
     * A rule row opens the page at link.
     */
    data class Rule(
        val name: String? = null,
        val link: String? = null
    )
}
