package com.peltelin.driver.order_serving.request

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.traveldetail.model.NTripInfoResponse

/** Fetches the orders of a travel (or of one order); the callback runs on the main thread. */
class TripOrderInfoRequest {
    /**
     * Each call builds a new request with the token current at that moment; what the manager
     * returns is passed back unchanged.
     */
    fun execute(oid: String, travelId: String?, callback: NetRequestCallback<NTripInfoResponse>): Any? {
        val request = NetRequest.Builder()
            .setToken(LoginInfo.getInstance().token)
            .setOperation("dGetTripOrderInfo")
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", oid)
            .addParam("travel_id", travelId ?: "")
            .build()
        return NetRequestManager.getInstance().execute(request, callback)
    }
}
