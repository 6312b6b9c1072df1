package com.didi.sdk.business.core.sfc.home.api

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.home.model.CheckTravelStatusResponse
import com.didi.sdk.business.core.sfc.home.model.SFCActResponse
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCIndexResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.home.model.SFCPublishTravelResponse
import com.didi.sdk.business.core.sfc.home.model.SFCTravelResponse
import com.didi.sdk.foundation.net.NetCallback
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest

/** The SFC home page's requests; each answer goes to its callback on the main thread. */
object SFCHomeApi {

    /**
     * The fetch object is run through its invoke; the answer still arrives through callback.
     */
    suspend fun getSfcIndex(callback: NetCallback<SFCIndexResponse>) = SfcIndexFetch(callback)()

    suspend fun getBusinessArea(params: Map<String, Any>, callback: NetCallback<SFCBusinessAreaResponse>) =
        BusinessAreaFetch(params, callback)()

    suspend fun getOrderList(params: Map<String, Any>, callback: NetCallback<SFCOrderResponse>) =
        BusinessOrderListFetch(params, callback)()

    suspend fun getDestCountyInfo(targetCityId: Int, callback: NetCallback<SFCDestCountyResponse>) =
        DestCountyInfoFetch(targetCityId, callback)()

    /**
     * The plain calls below send at once and return whatever NetExecutor.send returns.
     */
    fun getTravelList(callback: NetCallback<SFCTravelResponse>) = send("dSfcTravelList", emptyMap(), callback)

    fun getSfcActs(callback: NetCallback<SFCActResponse>) = send("dSfcActs", emptyMap(), callback)

    fun publishTravel(params: Map<String, Any?>, callback: NetCallback<SFCPublishTravelResponse>) =
        send("dSfcPublishTravel", params, callback)

    /**
     * The trip is named only by travel_id, beside the city_id every request gets.
     */
    fun checkTravelStatus(travelId: String, callback: NetCallback<CheckTravelStatusResponse>) =
        send("dSfcCheckTravelStatus", mapOf("travel_id" to travelId), callback)

    /**
     * Every request carries the login token and the city_id current at send time. The caller's
     * params are added after city_id.
     */
    private fun <T> send(operation: String, params: Map<String, Any?>, callback: NetCallback<T>): Any? {
        return NetExecutor.getInstance().send(
            NetRequest.Builder()
                .operation(operation)
                .token(LoginInfo.getInstance().token)
                .param("city_id", CityInfo.getInstance().cityId)
                .params(params)
                .build(),
            callback)
    }
}
