/*
 * Sends log text and exception stack traces to one lazily fetched logger, skipping null or empty
 * text; every public log path ends in logBamai.
 */
package com.didichuxing.bigdata.dp.locsdk.common.log

import android.text.TextUtils
import android.util.Log
import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerRegistry

object LogHelper {

    /**
     * Fetched once on first use; if the lookup throws, the value stays null and later messages are
     * dropped by the safe call.
     */
    private val mLocSDKLogger: Logger? by lazy {
        try {
            LoggerRegistry.getLogger("DLS", "NewLoc")
        } catch (e: Throwable) {
            null
        }
    }

    fun forceLogBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
    }


    fun logBamai(log: String?) {
        if (TextUtils.isEmpty(log)) {
            return
        }
        mLocSDKLogger?.info(log)
    }

    fun log(log: String?) {
        logBamai(log)
    }

    fun log(throwable: Throwable) {
        writeException(throwable)
    }

    /**
     * The location SDK's logger, for callers that log through it directly.
     */
    val locSdkLogger = LocSdkLogger

    object LocSdkLogger {
        fun log(log: String?) {
            logBamai(log)
        }
    }

    fun writeException(throwable: Throwable) {
        // The stack trace gets a prefix, so this message never hits the empty-text return.
        logBamai("writeException ->" + Log.getStackTraceString(throwable))
    }

}
