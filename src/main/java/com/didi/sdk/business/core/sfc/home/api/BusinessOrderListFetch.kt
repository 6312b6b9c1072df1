/*
 * Sends one "dBusinessOrderList" request for the current city, adding the caller's parameters
 * after city_id and handing the reply to the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest

class BusinessOrderListFetch(private val params: Map<String, Any>, private val callback: NetCallback<SFCOrderResponse>) {
    suspend operator fun invoke(): Any? {
        return NetExecutor.getInstance().send(
                NetRequest.Builder()
                        .operation("dBusinessOrderList")
                        .token(LoginInfo.getInstance().accessToken)
                        .param("city_id",CityInfo.getInstance().cityId)
                        .params(params)
                        .build(),
                callback)
    }
}
