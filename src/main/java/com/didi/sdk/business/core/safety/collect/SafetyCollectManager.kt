/*
 * Keeps a push listener registered only while the driver is logged in, and checks the login state
 * again at init and on each login-state change. startCollect starts a BTCollectTask and a
 * WifiCollectTask with the same transParams. Each task gets its own timeout, read from the
 * hhdriver_safety_collect_config toggle's experiment parameters and never below 20 seconds.
 */
package com.didi.sdk.business.core.safety.collect

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.push.PushManager
import com.didi.sdk.business.core.safety.collect.core.BTCollectTask
import com.didi.sdk.business.core.safety.collect.core.WifiCollectTask
import com.didi.sdk.business.core.safety.collect.push.SafetyCollectDmcDiPushListener
import kotlin.math.max

object SafetyCollectManager : DriverInfoServiceProvider.LoginStateChangedListener {

    const val TAG = "SafetyCollect"
    private val APOLLO_HHDRIVER_SAFETY_COLLECT_CONFIG = "hhdriver_safety_collect_config"
    private val BT_SCAN_TIMEOUT_SECOND = 20
    private val WIFI_SCAN_TIMEOUT_SECOND = 20

    private val mSafetyCollectDmcDiPushListener = SafetyCollectDmcDiPushListener()

    /**
     * Applies the current login state right away, then subscribes so that later logins and logouts
     * run the same check.
     */
    fun init() {
        updateDmcDiPushListenerRegisterStatus()
        DriverInfoService.getProvider().addLoginStateChangedListener(this)
    }

    override fun onLoginStateChanged(isLogin: Boolean) {
        updateDmcDiPushListenerRegisterStatus()
    }

    // The push listener is only registered while the driver is logged in
    private fun updateDmcDiPushListenerRegisterStatus() {
        if (DriverInfoService.getProvider().isLogin()) {
            PushManager.getInstance().registerListener(mSafetyCollectDmcDiPushListener)
        } else {
            PushManager.getInstance().unregisterListener(mSafetyCollectDmcDiPushListener)
        }
    }

    fun startCollect(transParams: String) {
        // Each task takes its start time from a separate clock read, so the two timestamps may
        // differ slightly.
        BTCollectTask(startTime = System.currentTimeMillis(), transParams = transParams, timeoutMills = getBTTimeoutMills()).startCollect()
        WifiCollectTask(startTime = System.currentTimeMillis(), transParams = transParams, timeoutMills = getWifiTimeoutMills()).startCollect()
    }


    private fun getBTTimeoutMills(): Long {
        val timeout = ApolloClient.getInstance()
            .getToggle(APOLLO_HHDRIVER_SAFETY_COLLECT_CONFIG).getExperiment()
            .getParam("bt_scan_timeout_second", BT_SCAN_TIMEOUT_SECOND)
        // Converts the configured seconds to milliseconds with a 20-second floor, so 5 gives 20000
        // and 30 gives 30000. The default of 20 applies when the parameter is absent, and
        // multiplying by 1000L keeps the product a Long.
        return max(20 * 1000L, (timeout * 1000L))
    }

    private fun getWifiTimeoutMills(): Long {
        val timeout = ApolloClient.getInstance()
            .getToggle(APOLLO_HHDRIVER_SAFETY_COLLECT_CONFIG).getExperiment()
            .getParam("wifi_scan_timeout_second", WIFI_SCAN_TIMEOUT_SECOND)
        // Same conversion and 20-second floor as getBTTimeoutMills.
        return max(20 * 1000L, (timeout * 1000L))
    }
}
