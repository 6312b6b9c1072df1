package com.didi.sdk.business.core.modesettings.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** The county choice as the H5 page and the app hand it to each other. */
class CountyH5BridgeInfo(
    @SerializedName("choose_county_info")
    val chooseCountyInfo: CountyOrder.ChooseCountyInfo?
) : Serializable
