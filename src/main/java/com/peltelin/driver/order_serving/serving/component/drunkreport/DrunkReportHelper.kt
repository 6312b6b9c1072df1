/*
 * Sends a driver's answer to a drunk-report question and fetches drunk-report info for an order.
 * Both requests go through DrunkReportApi, and each network reply becomes a single success or
 * failure callback. A reply succeeds only when it is non-null, has errno 0 and carries data. Any
 * other reply, and any network error, takes the failure path. The trip-info-page callback variant
 * also broadcasts an action on success.
 */
package com.peltelin.driver.order_serving.serving.component.drunkreport

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.tools.BroadcastUtils
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportInfo
import com.peltelin.driver.order_serving.serving.component.drunkreport.model.DrunkReportResult

/**
 * The private constructor prevents instances, so all calls go through the companion functions.
 */
class DrunkReportHelper private constructor() {
    companion object {
        internal const val REPORT_LOADING_TIMEOUT: Long = 6000
        internal const val REPORT_RESULT_SHOW_DURATION_IN_SECOND = 3

        /**
         * TripInfoPageReportCallback broadcasts this action when a report succeeds.
         */
        internal const val ACTION_TRIP_DRUNK_REPORT_SUCCEED = "com.didi.sdk.business.api.action.drunk_report_succeed";

        /**
         * This overload is visible to Java as a static method and requires a non-null answerType.
         * It passes the callback on as a plain ReportCallback, so the request path is the same.
         */
        @JvmStatic
        fun report(orderId: String?, questionId: String?, answerType: String, callback: TripInfoPageReportCallback) {
            report(orderId, questionId, answerType, callback as ReportCallback)
        }

        fun report(orderId: String?, questionId: String?, answerType: String?, callback: ReportCallback) {
            // Any missing argument cancels the report and counts as a failure
            if (TextUtil.isEmpty(orderId) || TextUtil.isEmpty(
                    questionId
                ) || TextUtil.isEmpty(answerType)
            ) {
                ApiLogger.getInstance().log("", "report cancel")

                callback.onReportFailed()
                return
            }

            // The non-null assertions hold because the check above has already returned on any
            // null or empty argument.
            DrunkReportApi.report(
                orderId!!,
                questionId!!,
                answerType!!,
                object : NetRequestCallback<DrunkReportResult> {
                    override fun onReceiveResponse(s: String?, drunkReportResult: DrunkReportResult?) {
                        // A reply with errno 0 but null data still counts as a failure.
                        if ((drunkReportResult == null) || (drunkReportResult.errno != 0) || (drunkReportResult.data == null)) {
                            callback.onReportFailed()
                            return
                        }

                        callback.onReportSucceed(drunkReportResult.data!!)
                    }

                    // Transport errors reach the same onReportFailed as rejected replies, so
                    // callers cannot tell the two apart.
                    override fun onReceiveError(s: String?, baseNetResponse: BaseNetResponse?) {
                        callback.onReportFailed()
                    }
                })
        }

        /**
         * Unlike report, this function sends orderId without an emptiness check.
         */
        fun requestWhenWaitPassenger(orderId: String, callback: RequestReportInfoCallback) {
            DrunkReportApi.requestInfo(orderId, object : NetRequestCallback<DrunkReportInfo> {
                override fun onReceiveResponse(s: String?, drunkReportInfo: DrunkReportInfo?) {
                    if ((drunkReportInfo == null) || (drunkReportInfo.errno != 0) || (drunkReportInfo.data == null)) {
                        callback.onGetReportInfoFailed()
                        return
                    }

                    callback.onGetReportInfo(drunkReportInfo.data!!)
                }

                override fun onReceiveError(s: String?, baseNetResponse: BaseNetResponse?) {
                    callback.onGetReportInfoFailed()
                }
            })
        }
    }

    interface RequestReportInfoCallback {
        fun onGetReportInfo(info: DrunkReportInfo.Data)

        fun onGetReportInfoFailed()
    }

    interface ReportCallback {
        fun onReportSucceed(info: DrunkReportResult.Data)

        fun onReportFailed()
    }

    /**
     * The class is abstract because onReportFailed is left to subclasses.
     */
    abstract class TripInfoPageReportCallback : ReportCallback {
        override fun onReportSucceed(info: DrunkReportResult.Data) {
            BroadcastUtils.sendBroadcast(ACTION_TRIP_DRUNK_REPORT_SUCCEED)
        }
    }
}
