package com.sdk.address.util

import com.sdk.poibase.PoiLogger

/**
 * The address pages' log, written through PoiLogger.
 */
object LogUtil2 {
    @JvmStatic
    fun d(tag: String, message: String) = PoiLogger.d(tag, message)

    @JvmStatic
    fun debug(tag: String, message: String) = PoiLogger.d(tag, message)

    /**
     * Errors go to PoiLogger at warn level.
     */
    @JvmStatic
    fun error(tag: String, message: String) = PoiLogger.w(tag, message)
}
