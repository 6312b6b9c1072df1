package com.didi.sdk.business.core.sfc.selectcity.view.viewholder

/** One row of the city picker: its kind and what it shows. */
data class ItemData(val type: Int, val data: Any?)
