package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.DLocation
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Records a rejected fused location with the reason.
 */
object LocationUtils {
    @JvmStatic
    fun record(reason: String, location: DLocation) {
        // Longitude comes before latitude (x,y), and the reason follows "rejected".
        LogHelper.log("[FLP] rejected $reason: ${location.source} ${location.longitude},${location.latitude} " +
                "acc=${location.accuracy} bearing=${location.bearing} speed=${location.speed}")
    }
}
