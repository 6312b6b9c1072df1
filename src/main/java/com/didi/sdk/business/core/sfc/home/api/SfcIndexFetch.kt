/*
 * Sends one "dSfcIndex" request that carries only the login token and the current city id, with
 * the reply delivered to the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest

class SfcIndexFetch(private val callback: NetCallback<SFCIndexResponse>) {
    /**
     * Calling the instance from a coroutine sends the request, and the city id is read at call
     * time, not at construction.
     */
    suspend operator fun invoke(): Any? {
        return NetExecutor.getInstance().send(
                NetRequest.Builder()
                        .operation("dSfcIndex")
                        .token(LoginInfo.getInstance().token)
                        .param("city_id",CityInfo.getInstance().cityId)
                        .build(),
                callback)
    }
}
