package com.didi.sdk.business.core.sfc.home.model

import com.google.gson.annotations.SerializedName

/** A place the driver picks: a city, county or business area, or a trip's end. */
data class Address(
    val id: String? = null,
    val name: String? = null,
    @SerializedName("city_id")
    val cityId: Int = 0,
    val lat: Double = 0.0,
    val lng: Double = 0.0
)
