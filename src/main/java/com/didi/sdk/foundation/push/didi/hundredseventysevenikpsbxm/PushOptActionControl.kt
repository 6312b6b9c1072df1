/*
 * Reads the Apollo toggle "hhdriver_push_opt_action_control" when the object is first used, and
 * again from the callback registered with getToggle. It caches an enable flag and a minimum
 * interval. enableOptActionControl reports the flag and logs device details when it is on.
 * getMinInterval returns the interval, falling back to 3000 ms.
 */
package com.didi.sdk.foundation.push.didi.hundredseventysevenikpsbxm

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloClient
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfo

/**
 * description: [apollo控制] push opt action 是否开启及最小时间间隔
 */
object PushOptActionControl {

    private const val TAG = "PushOptActionControlApollo -> "

    //默认为3s 可在apollo开关进行调控
    private const val DEFAULT_MIN_INTERVAL_MS = 3000
    private var enableOptAction = false
    private var minIntervalMills = DEFAULT_MIN_INTERVAL_MS

    init {
        // The callback is registered first, and the returned toggle is then applied at once so the
        // fields hold real values before use.
        val toggle = ApolloClient.getInstance().getToggle(
            "hhdriver_push_opt_action_control") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        enableOptAction = toggle.allow()
        // Stored as configured. Values of zero or below are only replaced when read, in
        // getMinInterval.
        minIntervalMills = toggle.group().getParam("min_interval", DEFAULT_MIN_INTERVAL_MS)
    }

    /**
     * 是否开启
     * true ： 开启
     * false ： 不开启
     */
    @JvmStatic
    fun enableOptActionControl(): Boolean {
        if (!enableOptAction) {
            ApiLogger.getInstance().log(TAG, "push opt action control not allow")
            return false
        }

        // Brand, model and OS version are only logged and do not affect the result.
        val brand = DeviceInfo.brand()
        val model = DeviceInfo.model()
        val osVersion = DeviceInfo.osVersion()

        ApiLogger.getInstance().log(TAG,
            "current device brand=${brand}, current device model=${model}, current device osVersion=${osVersion}")

        return true
    }

    /**
     * 获取最小时间间隔，配置值小于等于0时返回默认值
     * 单位：ms
     */
    @JvmStatic
    fun getMinInterval(): Int {
        // For example, a min_interval of 0 or -500 returns 3000, while 1500 returns 1500.
        if (minIntervalMills <= 0) {
            return DEFAULT_MIN_INTERVAL_MS
        }
        return minIntervalMills
    }

}
