/*
 * Polls to keep the stored last-kill timestamp close to the moment the process died. Each run
 * writes the current time in seconds, then reposts itself with a delay.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.tools.utils.ThreadUtils
import kotlin.math.max

object ServingRecoverTimer {

    private val mRunnable = object : Runnable {

        override fun run() {
            val lastTime = System.currentTimeMillis() / 1000
            RecoverReportStorage.setLastkillTimestamp(lastTime)
            // Floors the interval at 15 seconds. A configured 10 gives 15, and 30 gives 30.
            val duration = max(
                ServingRecoverControlApollo.DEFAULT_MIN_DURATION,
                ServingRecoverControlApollo.getServingRecoverDuration()
            )
            ApiLogger.getInstance()
                .log("${RecoverReportManager.TAG}更新本地时间戳（轮询）：lastTime = $lastTime")
            ThreadUtils.postDelayed(this, duration * 1000L)
        }
    }

    fun startTimer() {
        // Removing first keeps repeated starts from running two polling chains.
        ThreadUtils.removeCallbacks(mRunnable)
        ThreadUtils.post(mRunnable)
    }

    fun onDestroy() {
        ThreadUtils.removeCallbacks(mRunnable)
    }
}
