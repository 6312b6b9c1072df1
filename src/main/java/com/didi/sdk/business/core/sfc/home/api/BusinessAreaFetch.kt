/*
 * Sends one "dBusinessArea" request with the login token, the current city id and the caller's
 * extra parameters, and the reply goes to the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest

class BusinessAreaFetch(private val params: Map<String, Any>, private val callback: NetCallback<SFCBusinessAreaResponse>) {
    /**
     * Because this is a suspend operator, a coroutine runs the request by calling the instance
     * itself, and whatever send returns is passed back unchanged.
     */
    suspend operator fun invoke(): Any? {
        return NetExecutor.getInstance().send(
                NetRequest.Builder()
                        .operation("dBusinessArea")
                        .token(LoginInfo.getInstance().token)
                        .param("city_id",CityInfo.getInstance().cityId)
                        .params(params)
                        .build(),
                callback)
    }
}
