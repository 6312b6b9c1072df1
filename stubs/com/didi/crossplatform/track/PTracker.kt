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
}
