// Stand-in for the cross-platform tracking SDK's PTracker (platform SDK stand-in): sends an engine
// item with the page's common fields through the analytics stand-in.
package com.didi.crossplatform.track

import com.didi.crossplatform.track.model.EngineItem
import com.didi.crossplatform.track.model.TrackConfig
import com.didi.crossplatform.track.model.TrackModel
import com.didichuxing.omega.sdk.init.OmegaSDK

class PTracker private constructor(private val common: Map<String, String>) {
    constructor(config: TrackConfig) : this(config.parseMap())
    constructor(model: TrackModel) : this(model.parseMap())

    fun track(item: EngineItem) {
        OmegaSDK.trackEvent("tech_engine_th", common + item.parseMap())
    }

    fun track(indicator: EngineItem.CommonIndicator, attrs: Map<String, Any>) {
        OmegaSDK.trackEvent("tech_engine_th", common + ("name" to indicator.name) + attrs)
    }

    fun track(indicator: EngineItem.CommonIndicator, success: Boolean, errorMsg: String, errorCode: Int,
              attrs: Map<String, Any>) {
        OmegaSDK.trackEvent("tech_engine_th", common + ("name" to indicator.name) + ("success" to success.toString()) +
                ("error_msg" to errorMsg) + ("error_code" to errorCode) + attrs)
    }
}
