package com.didi.sdk.foundation.core.audiorecorder.delegate

import android.util.Log
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger

/** Logs through the app's logger when it gives one, else to logcat. */
internal class BizLoggerDelegate(private val acquire: () -> BizLogger?) : BizLogger {
    override fun log(msg: String) {
        // log returns Unit, so logcat is used only when no logger is given.
        acquire()?.log(msg) ?: Log.i(TAG, msg)
    }

    override fun log(msg: String, tr: Throwable?) {
        acquire()?.log(msg, tr) ?: Log.i(TAG, msg, tr)
    }

    private companion object {
        const val TAG = "AudioRecord"
    }
}
