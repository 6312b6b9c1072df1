package com.didiglobal.teemo

import android.os.SystemClock

internal const val TAG = "WeakNet"

/**
 * Uptime excludes deep sleep and never jumps with wall-clock changes, so it suits measuring
 * elapsed intervals only.
 */
fun now() = uptimeMillis()

fun logI(content: String) = logInfo(content)

fun logE(content: String, t: Throwable? = null) = logError(content, t)

private fun uptimeMillis(): Long {
    return SystemClock.uptimeMillis()
}

private fun logInfo(content: String) = TeemoLogger.info(TAG, content)

private fun logError(content: String, t: Throwable?) = TeemoLogger.error(TAG, content, t)
