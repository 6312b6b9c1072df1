package com.didi.flp.utils

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper

/**
 * The fusion provider's log, written through the location SDK's logger.
 */
object FlpLog {
    @JvmStatic
    fun log(message: String?) {
        // message may be null and is passed on unchanged.
        LogHelper.log(message)
    }
}
