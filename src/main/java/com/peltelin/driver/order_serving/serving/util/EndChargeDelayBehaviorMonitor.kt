/*
 * Watches one order's last stretch for a driver who does not end the fare. The companion factory
 * checks a remote toggle, the trip distance and the driver's current distance before it builds a
 * monitor. start() registers for order and logout broadcasts and polls the driver location every
 * three seconds. Each poll feeds the distance to the destination into two detectors, and each
 * detector broadcasts a behavior code at most once. stop() runs when a matching broadcast arrives;
 * it cancels polling and unregisters, and _started guards both calls.
 */
package com.peltelin.driver.order_serving.serving.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.DriverLocationSource
import com.didi.sdk.foundation.tools.BroadcastHelper
import com.didi.sdk.tools.utils.GeoUtils
import com.didi.sdk.tools.utils.TimerUtils
import com.peltelin.driver.order_serving.serving.model.NOrderInfo
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture

/**
 * 司机去目的地前，用户没有点击结束计价的习惯行为监听器
 *
 * 这种行为主要分为两种:
 *      1.司机已赶到目的地，在目的地附近徘徊没有点击结束计价
 *      2.司机未赶到目的地，在中途未点结束计价
 *
 */
class EndChargeDelayBehaviorMonitor(private val orderIdToMonitor: String,
                                    private val destLng: Double,
                                    private val destLat: Double,
                                    private val distanceDetectThreshold: Int,
                                    private val detectDurationInMillis: Int)
    : BroadcastReceiver() {

    companion object {
        private const val TAG = "EndChargeDelayBehaviorMonitor"

        // 测试的时间间隔
        private const val DETECT_INTERVAL_IN_MILLIS = 3000L

        // 行为测试结果行为枚举
        const val BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE = 1
        const val BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE = 2
        const val BEHAVIOR_NONE = 3


        @JvmStatic
        fun newInstance(order: NOrderInfo, distance: Int): EndChargeDelayBehaviorMonitor? {
            if (!order.isOrderValid) return null
            // 此功能实验仅针对距离不超过指定阈值的订单有效
            val toggle = ApolloClient.getInstance().getToggle("hh_driver_going_endcharge_policy")
            if(!toggle.isAllow) return null

            // A missing config or key falls back to 200, so a 250 m trip is rejected by default.
            val distanceA = ((toggle.config?.getInt("distance_a",DISTANCE_THRESHOLD)) ?: DISTANCE_THRESHOLD)

            if (distance > distanceA) return null
            val distanceB = ((toggle.config?.getInt("distance_b",DISTANCE_DETECT_THRESHOLD)) ?: DISTANCE_DETECT_THRESHOLD)
            val stayX = ((toggle.config?.getInt("stay_x", DETECT_DURATION)) ?: DETECT_DURATION)

            // 查询司机经纬度
            val lastLocation = DriverLocationSource.instance().currentLocation()
            // With no location available, the proximity check is skipped and the monitor is still
            // created.
            if (lastLocation != null) {

                // 司机与目的地距离
                val distanceToDest = GeoUtils.distance(order.mToLat, order.mToLng, lastLocation.lat, lastLocation.lng).toLong()
                // The comparison is strict: with the default threshold a driver 150 m away passes,
                // while one at exactly 200 m gets null.
                if (distanceToDest >= distanceB) {
                    return null
                }
            }

            ApiLogger.getInstance().info(TAG, "开启监控")

            // Duplicate order ids yield null, so the factory creates one monitor per order id
            // while the id stays in the set.
            if (monitorOrderCache.contains(order.mOrderId)) return null

            monitorOrderCache.add(order.mOrderId)

            // stay_x is read in seconds and converted here, so the default 180 becomes 180000 ms.
            return EndChargeDelayBehaviorMonitor(order.mOrderId, order.mToLng, order.mToLat, distanceB, stayX * 1000)

        }

        // 此缓存目的为了防止重复监控哦
        private val monitorOrderCache: MutableSet<String> = Collections.newSetFromMap(ConcurrentHashMap<String, Boolean>())

        private const val DISTANCE_THRESHOLD = 200
        private const val DISTANCE_DETECT_THRESHOLD = 200
        private const val DETECT_DURATION = 180
        
        /**
         * Receivers read the behavior code from the int extra under EXTRA_KEY_BEHAVIOR.
         */
        const val ACTION_END_CHARGE_BEHAVIOR_TIMEOUT = "action_end_charge_behavior_timeout"
        const val EXTRA_KEY_BEHAVIOR = "behavior"

    }

    /**
     * Filled by start(), not the constructor, so detector timing begins only when monitoring
     * begins.
     */
    private val _detectors: MutableList<Detector> by lazy {
        mutableListOf<Detector>()
    }

    private var _futureTask: ScheduledFuture<*>? = null
    private var _started: Boolean = false

    override fun onReceive(context: Context, intent: Intent) {
        when (intent.action) {
            // 去目的地前点击了结束行程，或者订单状态发生了变化，行为检查终止哦
            "action_end_charge_success",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger" -> {
                val orderId = intent.getStringExtra("params_oid")
                // Only a matching order id stops the monitor; a missing extra never matches.
                orderId.takeIf { it == orderIdToMonitor }?.let {
                    stop()
                }
            }
            "action_order_status_changed" -> {
                if (orderIdToMonitor != intent.getStringExtra("parameter_order_change_oid")) {
                    return
                }
                // Status 4 keeps monitoring. The default 12 applies when the extra is absent, so a
                // status change without a status still stops the monitor.
                if (4 == intent.getIntExtra("parameter_order_change_status",
                        12)) {
                    return
                }
                stop()
            }
            "action_order_serving_activity_finished" -> {
                // No order id check here, so this broadcast stops every running monitor.
                stop()
            }
            // 司机退出登陆，行为检查终止哦
            "didi.intent.action.loginOut_success" -> {
                stop()
            }
        }
    }

    fun start() {

        if (_started) return

        BroadcastHelper.register(this,
            "action_end_charge_success",
            "action_order_status_changed",
            "action_order_canceled_by_driver",
            "action_order_cancel_by_passenger",
            "action_order_serving_activity_finished",
            "didi.intent.action.loginOut_success")

        _started = true

        // StayAroundDestDetector fixes its deadline when it is constructed, so the stay window
        // counts from this call.
        _detectors.also { list ->
            list.add(StayAroundDestDetector(detectDurationInMillis, distanceDetectThreshold))
            list.add(StayAwayFromDestDetector(distanceDetectThreshold))
        }

        // The first poll runs three seconds after start, and later polls follow at the same
        // interval.
        _futureTask = TimerUtils.instance.scheduleAtFixedRate({

            val lastLocation = DriverLocationSource.instance().currentLocation()
            // A tick with no location is skipped. Elapsed time still counts toward the stay
            // deadline.
            if (lastLocation != null) {
                ApiLogger.getInstance()
                    .info(TAG, "目的地经纬度——lat：" + destLat + "  lng：" + destLng + " 司机经纬度——lat：" + lastLocation.lat + "  lng：" + lastLocation.lng)
                val distance = GeoUtils.distance(destLat, destLng, lastLocation.lat, lastLocation.lng).toLong()

                _detectors.forEach {
                    it.detect(distance)
                }
            }


        }, DETECT_INTERVAL_IN_MILLIS, DETECT_INTERVAL_IN_MILLIS)
    }

    private fun stop() {

        if (!_started) return

        _started = false

        // Passing true may interrupt a poll that is already running.
        _futureTask?.cancel(true)

        BroadcastHelper.unregister(this)
    }


    private abstract class Detector {

        private var _finishFlag = false

        /**
         * Once performDetect returns true, the detector ignores every later distance, so each one
         * reports at most once.
         */
        fun detect(distance: Long) {
            if (_finishFlag) return
            if (performDetect(distance)) {
                _finishFlag = true
            }
        }

        protected abstract fun performDetect(distance: Long): Boolean

        protected fun notifyBehaviorDetected(behaviorEnum: Int) {
            BroadcastHelper.send(ACTION_END_CHARGE_BEHAVIOR_TIMEOUT, {
                it.putExtra(EXTRA_KEY_BEHAVIOR, behaviorEnum)
            })
        }
    }

    /**
     * 目的地附近徘徊行为检测
     */
    private class StayAroundDestDetector(private val detectDurationInMillis: Int,
                                         private val distanceThreshold: Int) : Detector() {

        /**
         * elapsedRealtime is monotonic, so changing the wall clock does not move this deadline.
         */
        private val detectEndTimePoint: Long = SystemClock.elapsedRealtime() + detectDurationInMillis

        override fun performDetect(distance: Long): Boolean {

            // Leaving the radius ends this detector without a broadcast, because the away detector
            // reports that case.
            if (distance > distanceThreshold) return true

            // With the default 180000 ms, this fires on the first poll after the deadline while
            // the driver is still within the threshold.
            if (SystemClock.elapsedRealtime() > detectEndTimePoint) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AROUND_DEST_WITHOUT_END_CHARGE)
                return true
            }

            return false
        }

    }

    /**
     * 远离目的地行为检测
     */
    private class StayAwayFromDestDetector(private val distanceThreshold: Int) : Detector() {
        override fun performDetect(distance: Long): Boolean {
            // Both detectors use the same threshold, so on the tick the driver first exceeds it,
            // the around detector finishes silently and this one broadcasts.
            if (distance > distanceThreshold) {
                notifyBehaviorDetected(BEHAVIOR_STAY_AWAY_FROM_DEST_WITHOUT_END_CHARGE)
                return true
            }

            return false
        }

    }

}
