package com.draberio.bundle.manager.utils

import com.didi.drn.util.Logger
import com.draberio.bundle.manager.core.TAG

/**
 * Log of the bundle manager.
 */
object BundleLogger {
    fun info(msg: String) = Logger.log("$TAG: ", msg)

    /**
     * Debug logs at the same level as info; only warn uses loge.
     */
    fun debug(msg: String) = Logger.log("$TAG: ", msg)

    fun warn(msg: String) = Logger.loge("$TAG: ", msg)
}
