/*
 * Gives the package a millisecond clock and info and error loggers that tag each message WeakNet.
 */
package com.didiglobal.teemo

import android.os.SystemClock
import com.didiglobal.teemo.hundredseventysevenikpsbxm.TeemoLogger

internal const val TAG = "WeakNet"

fun now() = uptimeMillis()

fun logI(content: String) = logInfo(content)

fun logE(content: String, t: Throwable? = null) = logError(content, t)

/**
 * Uptime stops during deep sleep, so spans across device sleep read short.
 */
internal fun uptimeMillis(): Long {
    return SystemClock.uptimeMillis()
}

internal fun logInfo(content: String) = TeemoLogger.info(TAG, content)

internal fun logError(content: String, t: Throwable? = null) = TeemoLogger.error(TAG, content, t)
