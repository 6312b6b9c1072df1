/*
 * Restores order state one second after the app returns to the foreground. If the serving holder's
 * session is available and the serving manager is not busy, its order id is cached and reported as
 * a successful strive. Otherwise it acts only when the broadcast-order manager holds a cached
 * order and ActivityStackManager does not report the top holder's activity as top. In that case an
 * expired cached order is posted as a result, and any other cached order is restored.
 */
package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.api.ActivityProvider
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.AppStateServiceProvider
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.broadorder.cache.OrderIdCache
import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.tools.utils.HandlerUtils

/**
 * 回到前台时恢复订单状态，
 * 分别是两种恢复方式，
 * 一是服务中订单通知抢单成功，
 * 二是恢复缓存中的抢单
 */
class BroadOrderRecovery : AppStateServiceProvider.ForegroundStateChangeListener {

    companion object {
        private const val TAG = "BroadOrderRecovery"
    }

    /**
     * 回到前台后延时恢复
     */
    override fun onForegroundStateChanged(state: Int) {
        // 1：进入前台
        if (state == 1) {
            ApiLogger.getInstance().debug(TAG, "onAppStatChanged to ACTIVE")
            // State is read when the posted block runs 1000 ms later, not when the callback fires,
            // so changes in between are seen.
            HandlerUtils.postDelayed({
                //如果进入服务中，则存储OrderId
                val servingManager = ServingManager.getInstance()
                val currentOrder = servingManager.servingHolder.sessionProvider
                if (currentOrder != null && currentOrder.isAvailable && !servingManager.isBusy) {
                    // The order id is stored in OrderIdCache before the strive callback runs.
                    OrderIdCache.save(currentOrder.orderId)
                    servingManager.striveCallback.onStriveSucceeded(currentOrder.orderId)
                } else {
                    val broadOrderManager = BroadOrderManager.getInstance()
                    if (broadOrderManager.hasCachedOrder() && !ActivityStackManager.getInstance().isTopActivity(ActivityProvider.getTopHolder().activity)) {//有缓存，忽略之前已经打开了界面
                        val cachedOrder = broadOrderManager.getCache().order
                        // A null cached order fails this check and goes to the else branch, so
                        // restoreOrder is called with null.
                        if (cachedOrder != null && cachedOrder.isExpired) {//缓存中的过期了，通知过期
                            ApiLogger.getInstance().debug(TAG, "check broadOrder cache when enter foreground, cache is expired, post canceled")
                            broadOrderManager.getCache().postResult(BroadOrderStriveResult(cachedOrder.orderId))
                        } else {
                            //没过期，恢复抢单
                            broadOrderManager.restoreOrder(broadOrderManager.getCache().order)
                        }
                    }
                }
            }, 1000)
        } else {
            ApiLogger.getInstance().debug(TAG, "onAppStatChanged to INACTIVE")
        }
    }
}
