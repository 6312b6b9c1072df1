/*
 * Copies a Location with Android's copy constructor and returns null for null input. On API 25 and
 * below, a failing copy is logged and yields null; on newer versions exceptions propagate.
 */
package com.didi.flp.v3

import android.location.Location
import android.os.Build
import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * clone location
 * @param location
 */
fun cloneLocation(location: Location?): Location? {
    var target: Location? = null
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
        try {
            target = location?.let { Location(it) }
        } catch (e: Exception) {
            LogHelper.locSdkLogger.log("cloneLocation fail:"+ e.message)
        }
    } else {
        target = location?.let { Location(it) }
    }
    return target
}
