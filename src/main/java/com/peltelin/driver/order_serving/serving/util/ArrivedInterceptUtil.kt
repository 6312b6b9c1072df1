/*
 * Asks the server to apply arrival for the cached pickup order, then shows the returned intercept
 * dialog. applyArrivedAppoint checks the OrderCache order and shows a loading dialog before
 * sending ApplyArrivedRequest. A success with data goes to showPickupCommonDialog; otherwise the
 * server message is toasted. showPickupCommonDialog rechecks pickup status, binds DialogManager to
 * the current or top activity, and hands a built InterceptDialogModel to CarStatusManager.
 */
package com.peltelin.driver.order_serving.serving.util

import android.app.Activity

import com.didi.sdk.business.api.ActivityMonitor
import com.didi.sdk.business.api.ActivityStackManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.carstatus.api.model.InterceptDialogModel
import com.didi.sdk.business.core.carstatus.api.model.InterceptModel
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.ResponseListener
import com.didi.sdk.tools.utils.TextUtil
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.peltelin.driver.order_serving.serving.request.ApplyArrivedRequest

object ArrivedInterceptUtil {

    const val TAG = "ArrivedInterceptUtil -> "

    @JvmStatic
    fun applyArrivedAppoint() {
        val driverOrder = OrderCache.getInstance().getOrder()
        if (TextUtil.isEmpty(driverOrder?.mOrderId)) {
            ApiLogger.getInstance().log(TAG, "applyArrivedAppoint oid is null")
            return
        }
        // Comparing with false lets a null order pass this check, so only a non-null order outside
        // pickup status returns here.
        if (driverOrder?.isPickupStatus() == false) {
            ApiLogger.getInstance().log(TAG, "applyArrivedAppoint order status = " + driverOrder.mStatus)
            return
        }

        // Loading is hidden in both listener callbacks, so each reply path closes it.
        DialogManager.getInstance().showLoading()
        ApplyArrivedRequest().applyArrived(driverOrder!!.mOrderId, object : ResponseListener<ApplyArrivedResponse> {
            override fun onReceiveResponse(url: String?, response: ApplyArrivedResponse?) {
                DialogManager.getInstance().hideLoading()
                // A dialog needs both a non-null data payload and errno 0; any other reply toasts
                // errmsg, which may be null.
                if (response?.data != null && response.errno == 0) {
                    showPickupCommonDialog(response.data)
                } else {
                    ToastHelper.getInstance().showToast(response?.errmsg)
                }
            }

            // Network failures are only logged with their errno, and no toast is shown.
            override fun onReceiveError(url: String?, response: BaseNetResponse?) {
                DialogManager.getInstance().hideLoading()
                ApiLogger.getInstance().log(TAG, "applyArrivedAppoint error = ${response?.errno}")
            }
        })
    }

    /**
     * Returns true only when CarStatusManager reports the dialog as shown; a null model or a
     * non-pickup order returns false and shows nothing.
     */
    @JvmStatic
    fun showPickupCommonDialog(interceptModel: InterceptModel?): Boolean {
        if (interceptModel == null) {
            return false
        }
        val driverOrder = OrderCache.getInstance().getOrder()
        if (driverOrder != null && driverOrder.isPickupStatus()) {
            // Falls back to the activity stack's top entry when no current activity is tracked;
            // the nullable cast keeps a missing activity as null.
            var activity = ActivityMonitor.getInstance().getCurrentActivity()
            if (activity == null) {
                val topActivity = ActivityStackManager.getInstance().getTopActivity()
                activity = topActivity as Activity?
            }
            DialogManager.getInstance().setActivity(activity)
            // When the listener gets which equal to 19, the model's car id is stored as its
            // selected car id. The dialog is then rebuilt by calling this method again, which
            // rechecks pickup status first.
            val intercept = InterceptDialogModel.Builder()
                    .setListener { dialog, which, extra ->
                        if (which == 19) {
                            val carId = interceptModel.getCarId()
                            interceptModel.setSelectedCarId(carId)
                            showPickupCommonDialog(interceptModel)
                        }
                    }
                    .build(interceptModel)
            return CarStatusManager.getInstance()
                    .showInterceptDialog(intercept)
        } else {
            ApiLogger.getInstance().log(TAG, "showPickupCommonDialog order status = " + driverOrder?.mStatus)
        }
        return false
    }
}
