package com.didi.drn.download.pkg.utils

import com.didi.drn.util.Logger

/**
 * Log of the bundle download steps.
 */
object DownloadLog {
    private const val TAG = "DRN-Download: "

    val logger: DownloadLog
        get() = this

    fun info(msg: String) = Logger.log(TAG, msg)

    fun error(msg: String) = Logger.loge(TAG, msg)

    /**
     * d and info both write through Logger.log.
     */
    fun d(msg: String) = Logger.log(TAG, msg)
}
