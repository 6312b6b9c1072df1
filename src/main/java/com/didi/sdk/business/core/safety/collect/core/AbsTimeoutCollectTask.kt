/*
 * Base for collect tasks that run against a deadline. startCollect subscribes to login changes and
 * posts onTimeout on the UI thread after timeoutMills. A logout calls the subclass's stopCollect,
 * and removeTimeout cancels both the timer and the subscription.
 */
package com.didi.sdk.business.core.safety.collect.core

import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.tools.utils.UiThreadHandler

abstract class AbsTimeoutCollectTask(private val timeoutMills: Long) :
 DriverInfoServiceProvider.LoginStateChangedListener,
  ICollectTask {

    /**
     * Kept as a single instance so that removeCallbacks can match the Runnable that was posted.
     */
    private val mTimeoutBlock = Runnable { onTimeout() }

    override fun startCollect() {
        // Listens for logout while collecting; stopCollect removes the listener again.
        DriverInfoService.getProvider().addLoginStateChangedListener(this)
        UiThreadHandler.Companion.postDelayed(mTimeoutBlock, timeoutMills)
    }

    abstract fun onTimeout()

    fun removeTimeout() {
        UiThreadHandler.Companion.removeCallbacks(mTimeoutBlock)
        DriverInfoService.getProvider().removeLoginStateChangedListener(this)
    }

    /**
     * A login event does nothing; only a logout ends collection early.
     */
    override fun onLoginStateChanged(isLogin: Boolean) {
        if (!isLogin) {
            stopCollect()
        }
    }

}
