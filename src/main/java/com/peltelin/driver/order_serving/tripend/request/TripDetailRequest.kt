package com.peltelin.driver.order_serving.tripend.request

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.NetRequestManager
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.peltelin.driver.order_serving.serving.model.NTripDetailResponse

/** Fetches a finished trip's detail; the callback runs on the main thread. */
class TripDetailRequest {
    fun requestTripDetail(oid: String, travelId: String?, needFee: Boolean, isTripEnd: Boolean,
                          callback: NetRequestCallback<NTripDetailResponse>): Any? {
        val request = NetRequest.Builder()
            .setToken(LoginInfo.getInstance().token)
            .setOperation("dGetTripDetail")
            .setThreadType(ThreadType.MAIN)
            .addParam("oid", oid)
            .addParam("travel_id", travelId ?: "")
            .addParam("need_fee", if (needFee) 1 else 0)
            .addParam("is_trip_end", if (isTripEnd) 1 else 0)
            .build()
        return NetRequestManager.getInstance().send(request, callback)
    }
}
