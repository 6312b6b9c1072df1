/*
 * Reads the remote Apollo toggle "kfdriver_push_idle_action" when the object is first used, and
 * again from the callback registered with getToggle. It caches an on/off flag, a background delay
 * in milliseconds and two sets of allowed device brands and models. allowIdleAction joins the
 * cached flag with the current device's brand and model. getBackTimeMs returns the cached delay.
 * Both read the same mutable fields that refreshConfig overwrites.
 */
package com.didi.sdk.foundation.push.didi.hundredseventysevenikpsbxm

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloClient
import com.didichuxing.apollo.sdk.IToggle
import com.didichuxing.security.safecollector.DeviceInfo

/**
 * description: 司机端push空闲动作控制
 * 通过Apollo控制空闲机制是否开启、无操作后台多少时间、白名单品牌、白名单机型
 */
object PushIdleActionConfig {

    private const val TAG = "PushIdleActionApollo"

    /**
     * A whitelist holding this entry matches every brand or every model.
     */
    private const val WHITE_ALL_DEFAULT = "all"
    /**
     * Used when the toggle group has no back_time_ms parameter.
     */
    private const val DEFAULT_BACK_TIME_MS = 5000

    private var allowIdleAction = false
    private var backTimeMs = DEFAULT_BACK_TIME_MS
    private val whiteBrands = HashSet<String>()
    private val whiteModels = HashSet<String>()

    init {
        // The callback is registered before the first refreshConfig call, so the cached fields are
        // filled before any caller reads them.
        val toggle = ApolloClient.getInstance().getToggle("kfdriver_push_idle_action") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    private fun refreshConfig(toggle: IToggle) {
        allowIdleAction = toggle.allow()
        backTimeMs = toggle.group().getParam("back_time_ms", DEFAULT_BACK_TIME_MS)

        // The set is cleared before refilling, so entries dropped from the config stop matching.
        // For example, "huawei,xiaomi" yields {"huawei","xiaomi"}, and entries are not trimmed.
        whiteBrands.clear()
        val whiteBrandsStr = toggle.group().getParam("white_brands", "")
        whiteBrandsStr.split(",").forEach { whiteBrands.add(it) }

        whiteModels.clear()
        val whiteModelsStr = toggle.group().getParam("white_models", "")
        whiteModelsStr.split(",").forEach { whiteModels.add(it) }

        ApiLogger.getInstance().log(
            TAG,
            "push idle action: allow=$allowIdleAction, back_time_ms=$backTimeMs, white_brands=$whiteBrandsStr, white_models=$whiteModelsStr"
        )
    }

    /**
     * 是否开启push空闲动作，且当前设备在白名单内
     * true ： 开启
     * false ： 不开启
     */
    @JvmStatic
    fun allowIdleAction(): Boolean {
        // When the master switch is off, the method returns false without checking the device.
        if (!allowIdleAction) {
            ApiLogger.getInstance().log(TAG, "push idle action not allow")
            return false
        }
        // 空闲动作总开关开启，判断当前设备是否在白名单内

        // 白名单品牌中包含全部品牌(all)，或者包含当前设备品牌
        val isMatchBrand = whiteBrands.contains(WHITE_ALL_DEFAULT) || whiteBrands.contains(
            DeviceInfo.brand()
        )
        // 白名单机型中包含全部机型(all)，或者包含当前设备机型
        val isMatchModel = whiteModels.contains(WHITE_ALL_DEFAULT) || whiteModels.contains(
            DeviceInfo.model()
        )

        ApiLogger.getInstance()
            .log(
                TAG,
                "isMatchBrand=$isMatchBrand isMatchModel=$isMatchModel, current device brand=${DeviceInfo.brand()}, current device model=${DeviceInfo.model()}"
            )

        // Both lists must match. With brands "all" and models "X1", only devices whose model is X1
        // pass.
        return isMatchBrand && isMatchModel
    }

    /**
     * 获取后台多久时间后触发空闲动作
     * 单位：ms
     */
    @JvmStatic
    fun getBackTimeMs(): Int {
        return backTimeMs
    }

}
