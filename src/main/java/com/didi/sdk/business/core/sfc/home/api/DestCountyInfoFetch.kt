/*
 * Sends one "dGetDestCountyInfo" request that pairs the chosen target city with the user's current
 * city id and coordinates, and the reply goes to the callback.
 */
package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest

/**
 * Takes no map of extra parameters, so the only fields added are the target city, the current city
 * id and the lat and lng values.
 */
class DestCountyInfoFetch(private val targetCityId: Int, private val callback: NetCallback<SFCDestCountyResponse>) {
    suspend operator fun invoke(): Any? {
        return NetExecutor.getInstance().send(
                NetRequest.Builder()
                        .operation("dGetDestCountyInfo")
                        .token(LoginInfo.getInstance().token)
                        .param("target_city_id",targetCityId)
                        .param("city_id",CityInfo.getInstance().cityId)
                        .param("lat",CityInfo.getInstance().lat)
                        .param("lng",CityInfo.getInstance().lng)
                        .build(),
                callback)
    }
}
