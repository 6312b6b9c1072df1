/*
 * Reports a walking-navigation event through OmegaSDK with the status code and any non-blank order
 * id, and the entrance scene picks the event key or a page id.
 */
package com.didi.sdk.walknavigationline.util

import com.didichuxing.omega.sdk.init.OmegaSDK

object WalkNavigationOmegaUtil {
    /**
     * These values are sent as status, one for each outcome of a walking-route request.
     */
    const val STATUS_LOCATION_FAILED = 1
    const val STATUS_RESULT_STRAIGHT_LINE = 2
    const val STATUS_RESULT_CURVE = 3
    const val STATUS_NO_RESULT = 4
    const val STATUS_OVER_DISTANCE_LIMIT = 5
    const val STATUS_REQUEST_FAILED = 6

    /**
     * 乘客端步导线打点埋点
     *
     * @param orderId     string 订单id
     * @param status      int    步导线请求状态
     * @param entranceSence string 入口类型
     */
    fun trackWalkNavigationSW(orderId: String?, status: Int, entranceSence: String) {
        val map = hashMapOf<String, Any>()
        var key = "map_walk_navigation_sw"
        if (orderId != null && !orderId.isBlank()) {
            map["orderId"] = orderId
        }
        map["status"] = status
        // On-trip and order-end only swap the key, while wait-pick and call-wait keep the default
        // key and add page_id, and other scenes change nothing.
        when (entranceSence) {
            WalkNavigationConstants.ON_TRIP_ENTRANCE -> key = "map_dropoff_walk_navigation_sw"
            WalkNavigationConstants.WAIT_PICK_ENTRANCE -> map["page_id"] = "pickwait"
            WalkNavigationConstants.WAIT_RSP_ENTRANCE -> map["page_id"] = "callwait"
            WalkNavigationConstants.ORDER_END_ENTRANCE -> key = "map_finish_walk_navigation_sw"
        }
        OmegaSDK.trackEvent(key, map)
    }
}
