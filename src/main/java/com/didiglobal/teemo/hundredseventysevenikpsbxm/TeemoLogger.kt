package com.didiglobal.teemo.hundredseventysevenikpsbxm

import android.util.Log

/**
 * Logcat output of the network parts, under their tag or "Teemo".
 */
object TeemoLogger {
    private const val TAG = "Teemo"

    fun info(msg: String) {
        Log.i(TAG, msg)
    }

    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    fun error(tag: String, msg: String, t: Throwable?) {
        // t may be null, which logs the message without a stack trace.
        Log.e(tag, msg, t)
    }
}
