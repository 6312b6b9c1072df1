/*
 * Runs a one-shot 30-second watchdog on the main looper for a network request. startTimer stores
 * the callback and posts the timeout action, and stopTimer cancels it. If the action fires, the
 * callback receives error 9000 and the long-timeout flag turns true. Unless stopTimer runs first,
 * the error reaches the callback whether or not a response came.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.os.Handler
import android.os.Looper
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.peltelin.driver.R
import com.peltelin.driver.app.DriverApplication

class TimeOutUtil {

    private var mLongTimeOut = false

    private var mCallBack: NetRequestCallback<*>? = null

    private val mHandler = Handler(Looper.getMainLooper())

    // Reports a timeout error to the pending callback once the delay has elapsed
    private val mAction = Runnable {
        val response = BaseNetResponse(IS_LONG_TIME_OUT_ERROR_NO,
                DriverApplication.getInstance().resources.getString(R.string.driver_sdk_network_timeout_error))
        mCallBack?.onReceiveError(null, response)
        // Set after the callback returns, so getLongTimeOut still reads false from inside
        // onReceiveError.
        mLongTimeOut = true
        ApiLogger.getInstance().info("TimeOutUtil RUN --- time out error mLongTimeOut = $mLongTimeOut")
    }

    companion object {

        /**
         * 30s 延迟时间
         */
        const val DELAY_TIME = 30 * 1000L

        /**
         * 错误码，长时间未响应
         */
        const val IS_LONG_TIME_OUT_ERROR_NO = 9000
    }

    fun getLongTimeOut(): Boolean {
        return mLongTimeOut
    }

    fun startTimer(callback: NetRequestCallback<*>) {
        // Clears a timeout left from an earlier run and replaces the earlier callback.
        mLongTimeOut = false
        mCallBack = callback
        mHandler.postDelayed(mAction, DELAY_TIME)
        ApiLogger.getInstance().info("TimeOutUtil startTimer() --- mLongTimeOut = $mLongTimeOut")
    }

    fun stopTimer() {
        // Drops every pending post of mAction, including repeats from several startTimer calls,
        // and leaves the flag and stored callback unchanged.
        mHandler.removeCallbacks(mAction)
        ApiLogger.getInstance().info("TimeOutUtil stopTimer() --- ")
    }
}
