package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.core.sfc.home.api.SFCHomeApi
import com.didi.sdk.business.core.sfc.home.model.Address
import com.didi.sdk.business.core.sfc.home.model.SFCBusinessAreaResponse
import com.didi.sdk.business.core.sfc.home.model.SFCDestCountyResponse
import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetExecutor
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/** Loads the matching orders for the picked business area and county, and the filters' choices. */
class MatchOrderListPresenter(private val fragment: MatchOrderListFragment) {
    /**
     * Runs on the main thread; destroy() cancels it, and nothing launched here after that runs.
     */
    private val scope = MainScope()

    /**
     * Null until an area is picked, and then the list is loaded without an area filter.
     */
    var selectedBusinessArea: Address? = null
        private set
    var selectedCounty: Address? = null
        private set

    fun setBusinessArea(address: Address) {
        selectedBusinessArea = address
    }

    fun setCounty(address: Address) {
        selectedCounty = address
    }

    /** Loads the list again with the current filters; a failed load shows an empty list. */
    fun refresh() {
        // Only a pick that has an id becomes a parameter. An area with id and no county sends
        // business_area_id alone; with no picks the request has no filter.
        val params = HashMap<String, Any>()
        selectedBusinessArea?.id?.let { params["business_area_id"] = it }
        selectedCounty?.id?.let { params["county_id"] = it }
        scope.launch {
            SFCHomeApi.getOrderList(params, object : NetRequestCallback<SFCOrderResponse> {
                override fun onReceiveResponse(id: String?, response: SFCOrderResponse?) {
                    // A missing data or list shows as an empty list.
                    fragment.showOrders(response?.data?.list.orEmpty())
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                    fragment.showOrders(emptyList())
                }
            })
        }
    }

    fun loadBusinessAreas() {
        scope.launch {
            SFCHomeApi.getBusinessArea(emptyMap(), object : NetRequestCallback<SFCBusinessAreaResponse> {
                override fun onReceiveResponse(id: String?, response: SFCBusinessAreaResponse?) {
                    // Only errno 0 replaces the shown choices; other answers and errors leave them
                    // as they were.
                    if (response?.errno == 0) fragment.showBusinessAreas(response.data?.list.orEmpty())
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                }
            })
        }
    }

    /** The counties of the driver's city. */
    fun loadCounties() {
        scope.launch {
            // The city id is read at each call, so a city change shows up on the next load.
            SFCHomeApi.getDestCountyInfo(CityInfo.getInstance().cityId, object : NetRequestCallback<SFCDestCountyResponse> {
                override fun onReceiveResponse(id: String?, response: SFCDestCountyResponse?) {
                    if (response?.errno == 0) fragment.showCounties(response.data?.counties.orEmpty())
                }

                override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                }
            })
        }
    }

    /** Asks whether a passenger's card can still be taken; [callback] gets the answer. */
    fun checkPassengerCard(card: SFCOrderResponse.PassengerCard, callback: (Boolean) -> Unit) {
        // This request is not launched in the scope, so destroy() does not cancel it.
        NetExecutor.getInstance().send(
            NetRequest.Builder()
                .operation("dSfcCheckPassengerCard")
                .token(LoginInfo.getInstance().token)
                .param("card_id", card.cardId)
                .build(),
            object : NetRequestCallback<BaseNetResponse> {
                // Only errno 0 means the card can be taken; a null response gives false.
                override fun onReceiveResponse(id: String?, response: BaseNetResponse?) = callback(response?.errno == 0)

                override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback(false)
            })
    }

    fun destroy() {
        // Call when the fragment goes away; a later refresh or load does nothing.
        scope.cancel()
    }
}
