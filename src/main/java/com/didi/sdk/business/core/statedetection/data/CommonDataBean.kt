package com.didi.sdk.business.core.statedetection.data

import com.google.gson.JsonElement

/** What the page shows beside the detection result: offered orders and hot-map places. */
data class CommonDataBean(
    val cyborgOrder: JsonElement? = null,
    val hotMapRecommend: StateDetectHotMapRecommendResponse.RecommendData? = null
)
