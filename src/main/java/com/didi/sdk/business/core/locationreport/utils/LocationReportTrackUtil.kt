/*
 * Counts location-report failures and sends one tracking event each time the count reaches a
 * threshold. The threshold comes from a remote toggle experiment. The companion object reads it on
 * first use and registers itself to refresh it whenever the toggle changes. Callers pass each
 * failure to trackLocReportErr, and resetLocReportErrCount clears the running count. A threshold
 * of zero or less turns counting off.
 */
package com.didi.sdk.business.core.locationreport.utils

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.ToggleServiceProvider
import com.didi.sdk.business.api.Tracker
import com.didichuxing.apollo.sdk.IToggle
import kotlin.jvm.JvmStatic

/**
 * 上报请求轮询异常监控埋点工具类 <br></br>
 *
 */
class LocationReportTrackUtil {

    companion object : ToggleServiceProvider.OnToggleChangedListener {

        private const val TAG = "HhLocationReportTrackUtil -> "

        /**
         * Marker for the errType parameter; it lists no allowed values, so the ERR_TYPE_*
         * constants below are the expected inputs.
         */
        @Retention(AnnotationRetention.RUNTIME)
        annotation class LocReportErrType

        /** 位置点为空  */
        const val ERR_TYPE_LOC_EMPTY = 1

        /** 上报时发生异常  */
        const val ERR_TYPE_REPORT_EXCEPTION = 2

        /** 上报失败，此时是TCP长连接通道  */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_CONNECTED = 3

        /** 上报失败，此时是PUSH通道  */
        const val ERR_TYPE_REPORT_FAIL_WITH_PUSH_DISCONNECTED = 4

        /** 坐标流上报失败次数阈值(每出错这么多次上报一次异常)  */
        private var locUploadErrCountLimit = 0

        /** 坐标点上报失败次数 */
        private var locUploadErrCount = 0

        init {
            // Passing this as the listener makes later toggle updates reach onToggleChanged, and
            // the initial value is applied right away.
            val apolloToggle = ApolloClient.getInstance().getToggle("kfdriver_mixing_err_report", false, this)
            refreshLocReportErrCountLimit(apolloToggle as IToggle)
        }

        override fun onToggleChanged(toggle: IToggle) {
            refreshLocReportErrCountLimit(toggle)
        }

        private fun refreshLocReportErrCountLimit(toggle: IToggle) {
            // The limit is the experiment parameter only when the toggle is on; a disabled toggle,
            // missing experiment or missing parameter gives 0. For example, a parameter of 5 gives
            // a limit of 5.
            locUploadErrCountLimit = if (toggle.isEnabled()) {
                toggle.getExperiment()?.getParam("loc_report_err_count_down", 0) ?: 0
            } else {
                0
            }
            if (locUploadErrCountLimit > 0) {
                ApiLogger.getInstance().info(TAG + "坐标流上传异常监控已开启，每出错" + locUploadErrCountLimit + "次上报一次埋点")
            } else {
                ApiLogger.getInstance().info(TAG + "坐标流上传异常监控已禁用")
            }
        }

        /**
         * 重置坐标流上报失败计数[LocationReportTrackUtil.locUploadErrCount]
         */
        @JvmStatic
        fun resetLocReportErrCount() {
            locUploadErrCount = 0
        }

        /**
         * 坐标流上报异常监控
         */
        @JvmStatic
        fun trackLocReportErr(@LocReportErrType errType: Int) {
            // While disabled the counter is not advanced, so counting starts from the current
            // value once a positive limit arrives.
            if (locUploadErrCountLimit <= 0) {
                return
            }
            // With a limit of 3, the first two calls only count; the third logs, tracks, and
            // resets.
            locUploadErrCount++
            if (locUploadErrCount >= locUploadErrCountLimit) {
                ApiLogger.getInstance().info(TAG + "坐标流上报异常（已连续失败" + locUploadErrCount + "次）")
                // Only the errType of the failure that reached the limit is sent; earlier types in
                // the same batch are not recorded.
                Tracker.getInstance().trackEvent(
                        "tech_loc_report_fail", mapOf(
                        "err_type" to errType
                ))
                // Resetting here means the next event needs another full batch of failures, e.g.
                // three more calls with a limit of 3.
                locUploadErrCount = 0
            }
        }
    }
}
