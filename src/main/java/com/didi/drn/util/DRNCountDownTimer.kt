/*
 * Runs a one-shot countdown: start records an elapsed-realtime deadline and posts a message, and
 * the handler reposts itself for the time left until it calls onFinish, unless cancel runs first.
 */
package com.didi.drn.util

import android.os.Handler
import android.os.Message
import android.os.SystemClock
import android.util.Log

abstract class DRNCountDownTimer(private val millisInFuture: Long) {
    private var mCancelled = false
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Shares the lock of start and cancel, so a cancel cannot slip in between the check
            // and a repost.
            synchronized(this@DRNCountDownTimer) {
                if (mCancelled) {
                    return
                }
                val millisLeft = mStopTimeInFuture - SystemClock.elapsedRealtime()
                Log.d("TAG", "handleMessage() called" + msg + Thread.currentThread().toString())
                if (millisLeft <= 0) {
                    onFinish()
                } else {
                    // With 3000 ms, the first message sees about 3000 left and waits that long;
                    // the next sees 0 or less and finishes.
                    sendMessageDelayed(obtainMessage(MSG), millisLeft)
                }
            }
        }
    }
    private var mStopTimeInFuture: Long = 0
    abstract fun onFinish()

    @Synchronized
    fun cancel() {
        mCancelled = true
        mHandler.removeMessages(MSG)
    }

    @Synchronized
    fun start(): DRNCountDownTimer {
        // Clears an earlier cancel so the timer can be restarted.
        mCancelled = false
        if (millisInFuture <= 0) {
            onFinish()
            return this
        }
        mStopTimeInFuture = SystemClock.elapsedRealtime() + millisInFuture
        mHandler.sendMessage(mHandler.obtainMessage(MSG))
        return this
    }

    companion object {
        private const val MSG = 1
    }

}
