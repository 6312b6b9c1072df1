package com.didi.sdk.business.core.sfc.selectcity.model.entity

/** The title row above a group of cities. */
data class CityHeader(val title: String? = null)
