/*
 * Reports orders that were being served when the app was last killed, and keeps the stored data
 * for that report current. At launch, startRecoverReport sends the stored order ids with the
 * last-kill and launch times as one tracking event, then starts ServingRecoverTimer to refresh the
 * stored kill time. updateCacheByIntoCharge merges the current serving orders into the stored
 * comma-joined id list. Both paths do nothing while the stored switch is off.
 */
package com.peltelin.driver.other.recoverreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.LoginManager
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.tools.utils.StringUtils
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

object RecoverReportManager {

    const val TAG = "RecoverReportManager -> "

    /**
     * 开始上报
     */
    @JvmStatic
    fun startRecoverReport() {
        // The switch value is fixed when ServingRecoverControlApollo is first loaded, so a toggle
        // change only applies after a restart.
        if (!ServingRecoverControlApollo.getServingRecoverControl()) {
            return
        }
        if (!LoginManager.getInstance().isLogin()) {
            return
        }
        val oids = RecoverReportStorage.getOid()
        // An empty id list skips only the report, and the timer below still starts.
        if (!StringUtils.isEmpty(oids)) {
            val params = hashMapOf<String, Any>().apply {
                this["oid"] = oids
                this["lastkill_timestamp"] = RecoverReportStorage.getLastkillTimestamp()
                // Seconds, the same unit the stored kill timestamp uses.
                this["launch_timestamp"] = System.currentTimeMillis() / 1000
            }
            Tracker.getInstance().trackEvent("hh_driver_terminate_app_bt", params)
            ApiLogger.getInstance().log("${TAG}上报：oids = $oids, lastTime = ${params["lastkill_timestamp"]}")
        }

        ServingRecoverTimer.startTimer()
    }

    /**
     * 进入送驾态时，更新本地缓存
     */
    @JvmStatic
    fun updateCacheByIntoCharge() {
        if (!ServingRecoverControlApollo.getServingRecoverControl()) {
            ApiLogger.getInstance().log("${TAG}updateCacheByIntoCharge apollo == false")
            return
        }

        val mList = OrderCache.getInstance().getServingOrderList()
        if (mList.isEmpty()) {
            ApiLogger.getInstance().log("${TAG}updateCacheByIntoCharge serving order is empty")
            return
        }
        val oldOids = RecoverReportStorage.getOid()
        val oldTravelId = RecoverReportStorage.getTravelId()
        // Skips writing when the stored id string already contains every serving order id.
        if (mList.all {
                oldOids.contains(it.mOrderId)
            }) {
            ApiLogger.getInstance().log("${TAG}updateCacheByIntoCharge current all order already exist")
            return
        }

        val newTravelId = OrderCache.getInstance().getCurrentOrder()?.travelId

        var oids = ""
        // A stored travel id that matches the current one means the same trip, so new ids are
        // appended. For example, stored "A,B" with serving A and C gives "A,B,C". With a different
        // travel id the list is replaced and gives "A,C".
        if (!StringUtils.isEmpty(oldTravelId) && oldTravelId == newTravelId) {
            val append = mList.filter {
                return@filter !oldOids.contains(it.mOrderId)
            }
            oids = oldOids
            append.forEach {
                oids += ",${it.mOrderId}"
            }
        } else {
            oids = mList.joinToString(",") { it.mOrderId }
        }
        // Sets a first kill time at once. The timer overwrites it on each tick.
        val lastTime = System.currentTimeMillis() / 1000
        RecoverReportStorage.setOid(oids)
        RecoverReportStorage.setTravelId(newTravelId)
        RecoverReportStorage.setLastkillTimestamp(lastTime)
        ApiLogger.getInstance().log("${TAG}更新本地缓存信息（进送驾态）：oids = $oids, travelId = $newTravelId, lastTime = $lastTime")
    }

    /**
     * 退出
     */
    @JvmStatic
    fun onDestroy() {
        ApiLogger.getInstance().log("${TAG}onDestroy")
        ServingRecoverTimer.onDestroy()
    }

}
