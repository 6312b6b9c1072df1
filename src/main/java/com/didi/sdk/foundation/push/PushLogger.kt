package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiLogger

/**
 * The push part's log.
 */
object PushLogger {
    /**
     * Logs at error level under the caller's tag.
     */
    @JvmStatic
    fun e(tag: String, msg: String) {
        ApiLogger.getInstance().e(tag, msg)
    }
}
