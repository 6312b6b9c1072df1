package com.peltelin.driver.order_serving.serving.request

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.ResponseListener
import com.peltelin.driver.order_serving.serving.model.ApplyArrivedResponse
import com.peltelin.driver.order_serving.carpool.model.QueryRoutePlanningResponse

/**
 * The serving page's requests: the route plan of a carpool trip, and the driver's apply for arrival.
 */
class ApplyArrivedRequest {

    /**
     * Looked up by the carpool trip's travel id; the callback's answer type is nullable.
     */
    fun requestRoutePlan(travelId: String, callback: NetRequestCallback<QueryRoutePlanningResponse?>) {
        val request = NetRequest.Builder()
            .setApiName("dQueryRoutePlanning")
            .token(LoginInfo.getInstance().token)
            .addParam("travel_id", travelId)
            .build()
        NetManager.getInstance().send(request, callback)
    }

    /**
     * Sent with the driver's login token; the order goes up under the key oid.
     */
    fun applyArrived(orderId: String, listener: ResponseListener<ApplyArrivedResponse>) {
        val request = NetRequest.Builder()
            .setApiName("dApplyArrived")
            .token(LoginInfo.getInstance().token)
            .addParam("oid", orderId)
            .build()
        NetManager.getInstance().send(request, listener)
    }
}
