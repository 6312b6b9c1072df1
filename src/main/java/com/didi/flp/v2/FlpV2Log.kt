package com.didi.flp.v2

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * Records an engine event under a key in the location SDK's log.
 */
object FlpV2Log {
    @JvmStatic
    fun record(key: String, message: String?) {
        // For example, key gps and message ok give "[gps] ok"; a null message prints as null.
        LogHelper.log("[$key] $message")
    }
}
