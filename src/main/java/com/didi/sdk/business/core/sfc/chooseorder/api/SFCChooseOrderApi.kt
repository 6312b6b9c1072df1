package com.didi.sdk.business.core.sfc.chooseorder.api

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback

/** The choose-order page's requests for one trip; answers come on the main thread. */
object SFCChooseOrderApi {

    fun getSfcChooseOrderPage(travelId: String, callback: NetRequestCallback<SFCChooseOrderResponse>) =
        send("dSfcChooseOrderPage", travelId, callback)

    fun getPreCancelTravelInfo(travelId: String, callback: NetRequestCallback<PreCancelTravelInfoResponse>) =
        send("dSfcPreCancelTravelInfo", travelId, callback)

    private fun <T> send(operation: String, travelId: String, callback: NetRequestCallback<T>): Any? {
        return NetExecutor.getInstance().send(
            NetRequest.Builder()
                .operation(operation)
                .token(LoginInfo.getInstance().token)
                .param("travel_id", travelId)
                .build(),
            callback)
    }
}
