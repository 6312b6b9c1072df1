/*
 * Fetches the route plan for one travel id, shows a loading indicator while the request runs, and
 * hands the resulting list to a listener. getRoutePlan stores the id and listener, then
 * getRouteList sends the request with a timer attached. A valid response is stored in the
 * companion's shared list and passed on. An invalid list or a network error opens a retry dialog
 * that calls getRouteList again with the stored id.
 */
package com.peltelin.driver.order_serving.carpool.routeplan

import android.app.Activity
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.DialogServiceProvider
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.StringUtil
import com.peltelin.driver.R
import com.peltelin.driver.order_serving.carpool.model.NRoutePlanData
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse
import com.peltelin.driver.order_serving.serving.request.ApplyArrivedRequest
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache

class RoutePlanUtil {

    /**
     * Kept on the instance so the retry dialog can repeat the request without the caller; a later
     * getRoutePlan call replaces both values.
     */
    private var mTravelId: String? = null
    private var mRoutePlanListener: RoutePlanListener? = null

    fun getRoutePlan(context: Activity, travelId: String?, listener: RoutePlanListener?) {
        mTravelId = travelId
        mRoutePlanListener = listener
        getRouteList(context)
    }

    private fun getRouteList(activity: Activity) {
        // A fresh timer for each attempt, captured by the callback, so each retry tracks its own
        // timeout.
        val timeOutUtil = TimeOutUtil()
        // With an empty id nothing is shown or sent, and the listener is never called.
        if (StringUtil.isEmpty(mTravelId)) {
            ApiLogger.getInstance().debug(TAG, "travelId == null")
            return
        }
        DialogManager.getInstance().showLoading()
        val callback: NetRequestCallback<QueryRoutePlanningResponse?> =
            object : NetRequestCallback<QueryRoutePlanningResponse?> {

                override fun onReceiveResponse(id: String?, routePlanResponse: QueryRoutePlanningResponse?) {
                    // Loading is hidden before the timeout check, so it closes even for a response
                    // that arrives after the timeout.
                    DialogManager.getInstance().hideLoading()
                    // Once getLongTimeOut() is true, the late response is dropped: no timer stop,
                    // no cache update, no listener call and no retry dialog.
                    if (timeOutUtil.getLongTimeOut()) {
                        return
                    }
                    timeOutUtil.stopTimer()
                    if (!isValidRouteList((routePlanResponse))) {
                        // 列表无效，重试Dialog
                        showRetryDialog(activity)
                        return
                    }
                    val routePlanDatas = routePlanResponse?.data?.list
                    // The shared list is updated before the listener runs, so queryRoutePlanData
                    // already returns the new list inside success.
                    updateRoutePlanData(routePlanDatas)
                    mRoutePlanListener?.success(routePlanDatas)
                    ApiLogger.getInstance().debug(TAG, "routePlan size = " + routePlanDatas?.size)
                }

                override fun onReceiveError(id: String?, error: BaseNetResponse?) {
                    DialogManager.getInstance().hideLoading()
                    ApiLogger.getInstance().debug(
                        TAG,
                        "RoutePlanUtil onReceiveError： errno = " + error?.errno + "， errmsg = " + error?.errmsg
                    )
                    if (timeOutUtil.getLongTimeOut()) {
                        return
                    }
                    timeOutUtil.stopTimer()
                    showRetryDialog(activity)
                }
            }
        // The timer is started with the callback before the request goes out.
        timeOutUtil.startTimer(callback)
        val applyArrivedRequest = ApplyArrivedRequest()
        applyArrivedRequest.requestRoutePlan(mTravelId!!, callback)

    }

    /**
     * Checks run in order: a null or empty list fails first, then a nonzero errno, then the first
     * entry's oid must be found in OrderCache. Only that first entry is checked, so errno 0 with a
     * list whose first oid is missing from the cache returns false and leads to the retry dialog.
     */
    private fun isValidRouteList(routePlanResponse: QueryRoutePlanningResponse?): Boolean {
        val routePlanDatas = routePlanResponse?.data?.list
        if (routePlanDatas == null || routePlanDatas.isEmpty()) {
            ApiLogger.getInstance().debug(TAG, "onReceiveResponse：routeList is null")
            return false
        }
        // The !! cannot fail here because a non-null list implies a non-null response.
        if (routePlanResponse!!.errno != 0) {
            ApiLogger.getInstance().debug(
                TAG,
                "onReceiveResponse：errno = " + routePlanResponse.errno + "， errmsg = " + routePlanResponse.errmsg
            )
            return false
        }
        if (OrderCache.getInstance().findByOid(routePlanDatas.first().oid) == null) {
            ApiLogger.getInstance().debug(TAG, "onReceiveResponse：routeList not same oid")
            return false
        }
        return true
    }

    private fun showRetryDialog(activity: Activity) {
        val info = DialogServiceProvider.DialogInfo.Builder()
            .setTitle(activity.getString(R.string.hh_travel_route_plan_fail_dialog_title))
            .setMessage(activity.getString(R.string.hh_travel_route_plan_fail_dialog_content))
            .setCancelable(false)
            .setPositiveButton(
                DialogServiceProvider.DialogInfo.DialogButtonInfo.Builder()
                    .setText(activity.getString(R.string.retry)).setDismiss(true).setButtonId(1).build()
            )
            .build()
        // The dialog cannot be cancelled and has only button id 1, so the driver leaves it only by
        // retrying, which shows loading again and starts a new timer.
        DialogManager.getInstance().showDialog(activity, info) { id, button, form ->
            if (id == 1) {
                getRouteList(activity)
            }
        }
    }

    interface RoutePlanListener {
        fun success(list: List<NRoutePlanData>?)
    }

    companion object {

        const val TAG = "RoutePlanUtil =>"

        /**
         * Held in the companion, so the last stored list is shared by every RoutePlanUtil
         * instance. It starts as an empty list and is replaced wholesale by updateRoutePlanData.
         */
        private var mRouteList: List<NRoutePlanData>? = ArrayList()

        @JvmStatic
        @Synchronized
        fun queryRoutePlanData(): List<NRoutePlanData>? {
            return mRouteList
        }

        @JvmStatic
        fun updateRoutePlanData(routePlanDatas: List<NRoutePlanData>?) {
            mRouteList = routePlanDatas
        }
    }

}
