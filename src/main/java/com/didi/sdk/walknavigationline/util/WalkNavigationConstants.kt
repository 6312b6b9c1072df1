/*
 * Holds compile-time constants for walking navigation: the route service host and request path,
 * the four entrance scene strings that WalkNavigationOmegaUtil switches on to pick event keys, and
 * lower and upper distance limits of 20 and 400.
 */
package com.didi.sdk.walknavigationline.util

class WalkNavigationConstants {
    companion object {
        /**
         * 出行 HOST
         */
        const val HOST = "https://walk-route.example/"

        /**
         * 步导线请求接口
         */
        const val REQUEST_WALK_LINE = "navi/v1/order/walking/"

        /**
         * 立即单等车
         */
        const val WAIT_RSP_ENTRANCE = "call_wait"
        /**
         * 接单
         */
        const val WAIT_PICK_ENTRANCE = "wait_pick"
        /**
         * 行程中
         */
        const val ON_TRIP_ENTRANCE = "on_trip"
        /**
         * 订单完结
         */
        const val ORDER_END_ENTRANCE = "order_end"
        /**
         * 最小距离限制
         */
        const val DISTANCE_MIN = 20
        /**
         * 最大距离限制
         */
        const val DISTANCE_MAX = 400
    }
}
