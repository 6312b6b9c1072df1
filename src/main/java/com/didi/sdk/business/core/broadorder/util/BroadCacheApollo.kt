/*
 * Keeps the broadcast-order cache expiry, read from the kfdriver_broadorder_cache experiment when
 * the object is first touched and rewritten on each toggle change callback.
 */
package com.didi.sdk.business.core.broadorder.util

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloClient
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
* Describe 广播订单缓存阿波实验配置
*/
object BroadCacheApollo {
    private const val MAX_ORDER_LIFE_SECOND = 60 * 60 // 默认保存1个小时
    private var cacheExpireTimeSecond = 0
    private const val TAG = "BroadCacheApollo"

    @JvmStatic
    fun getCacheExpireTimeMs():Long{
        // Seconds times 1000L; the Long literal makes the product Long, so the 3600 default gives
        // 3600000 ms.
        return cacheExpireTimeSecond * 1000L
    }

    private fun refreshConfig(toggle: IToggle) {
        val config = toggle.experiment
        // Passes one hour (3600) as getParam's fallback for this parameter.
        cacheExpireTimeSecond = config.getParam("cache_expire_time_second", MAX_ORDER_LIFE_SECOND)
        ApiLogger.getInstance().log(TAG, "kfdriver_broadorder_cache: cache_expire_time_second=$cacheExpireTimeSecond")
    }

    init {
        // 监听开关变化并立即读取一次当前配置
        val toggle =
            ApolloClient.getInstance().getToggle("kfdriver_broadorder_cache") {
                refreshConfig(
                    it
                )
            }
        refreshConfig(toggle)
    }
}
