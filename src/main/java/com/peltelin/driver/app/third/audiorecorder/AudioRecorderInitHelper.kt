package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import com.didi.sdk.business.api.ApiLogger

/**
 * Sets up recording during service, and logs its steps under one tag.
 */
object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorderInitHelper"

    @JvmStatic
    fun init(app: Application, isMainProcess: Boolean) {
        log("init, main process: $isMainProcess")
    }

    @JvmStatic
    fun log(msg: String) {
        ApiLogger.getInstance().info(TAG, msg)
    }
}
