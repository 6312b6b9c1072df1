/*
 * Runs a five-second Android countdown and tells an optional listener when it resets button text,
 * finishes or is stopped.
 */
package com.sdk.address.address.confirm.departure

import android.os.CountDownTimer

class DepartureCountDownTimer {

    companion object {
        const val TIME_TOTAL = 5000L
        const val TIME_INTERVAL = 1000L
    }

    private var isCountDownTimerStart: Boolean = false

    var mCountDownTimerListener: CountDownTimerListener? = null

    /**
     * Ticks are ignored, so only onFinish, fired after TIME_TOTAL ms, reaches the listener.
     */
    private var mCountDownTimer: CountDownTimer? = object : CountDownTimer(TIME_TOTAL, TIME_INTERVAL) {
        override fun onTick(millisUntilFinished: Long) {

        }

        override fun onFinish() {
            mCountDownTimerListener?.onFinish()
        }
    }

    fun start(resetButtonText: String) {
        // Once this flag is set, later calls to start do nothing.
        if (!isCountDownTimerStart) {
            isCountDownTimerStart = true
            mCountDownTimerListener?.resetButtonText(resetButtonText)
            mCountDownTimer?.start()
        }

    }

    fun stop() {
        mCountDownTimerListener?.onStop()
        mCountDownTimer?.cancel()
    }
}
