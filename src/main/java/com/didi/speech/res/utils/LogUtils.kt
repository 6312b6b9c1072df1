/*
 * Wraps android.util.Log so that every tag is prefixed with a settable string. verbose, debug and
 * info print only after setDebug(true), while warn and error print regardless of that flag. Set
 * the prefix and the flag before logging, because each call reads them when it runs.
 */
package com.didi.speech.res.utils

import android.util.Log

object LogUtils {
    private const val DEFAULT_TAG = "SpeechRes"
    /**
     * Starts empty, so tags pass through unchanged; with prefix "App-" and tag "Net", the logged
     * tag is "App-Net".
     */
    private var tagPrefix = ""
    /**
     * False by default, so verbose, debug and info stay silent until setDebug(true).
     */
    private var isDebug = false

    fun setTagPrefix(tagPrefix: String) {
        this.tagPrefix = tagPrefix
    }

    fun setDebug(debug: Boolean) {
        isDebug = debug
    }

    fun verbose(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        val tagAll: String = this.tagPrefix + tag
        // When debug is on, msg must be non-null, because !! throws on null.
        Log.v(tagAll, msg!!)
    }

    fun debug(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        val tagAll: String = this.tagPrefix + tag
        Log.d(tagAll, msg!!)
    }

    /**
     * Uses DEFAULT_TAG, so with an empty prefix the tag is "SpeechRes".
     */
    fun debug(msg: String?) {
        if (!isDebug) {
            return
        }
        val tagAll: String = this.tagPrefix + DEFAULT_TAG
        Log.d(tagAll, msg!!)
    }

    fun info(tag: String, msg: String?) {
        if (!isDebug) {
            return
        }
        val tagAll: String = this.tagPrefix + tag
        Log.i(tagAll, msg!!)
    }

    /**
     * Has no isDebug check, so warnings always print.
     */
    fun warn(tag: String, msg: String?) {
        val tagAll: String = this.tagPrefix + tag
        Log.w(tagAll, msg!!)
    }

    fun error(msg: String?) {
        val tagAll: String = this.tagPrefix + DEFAULT_TAG
        Log.e(tagAll, msg!!)
    }

    fun error(tag: String, msg: String?) {
        val tagAll: String = this.tagPrefix + tag
        Log.e(tagAll, msg!!)
    }

    fun error(tag: String, msg: String?, e: Throwable?) {
        val tagAll: String = this.tagPrefix + tag
        // This is the only method that passes msg without !!, so a null msg reaches Log.e as it
        // is.
        Log.e(tagAll, msg, e)
    }
}
