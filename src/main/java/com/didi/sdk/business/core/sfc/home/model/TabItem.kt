package com.didi.sdk.business.core.sfc.home.model

/** One tab of the SFC home page's list. */
data class TabItem(
    val type: Int = 0,
    val title: String? = null
)
