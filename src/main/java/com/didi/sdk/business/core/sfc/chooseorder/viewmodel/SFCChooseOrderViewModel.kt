package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ToastHelper
import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import kotlinx.coroutines.launch

/** The choose-order page of one trip: its orders, its pre-cancel info, and whether it is loading. */
class SFCChooseOrderViewModel : ViewModel() {
    val loading = MutableLiveData(false)
    val chooseOrderPage = MutableLiveData<SFCChooseOrderResponse.Data?>()
    /**
     * Null before any answer, and again after a failed one.
     */
    val preCancelTravelInfo = MutableLiveData<PreCancelTravelInfoResponse.Data?>()

    /** Loads the page; [loading] holds true until its answer. */
    fun requestChooseOrderPage(travelId: String) {
        // Set on the calling thread before the launch, so it is already true when the request
        // starts.
        loading.value = true
        // viewModelScope cancels this coroutine when the view model is cleared.
        viewModelScope.launch {
            ChooseOrderPageCoroutine(travelId, this@SFCChooseOrderViewModel).run()
        }
    }

    /**
     * Unlike requestChooseOrderPage, this leaves loading untouched.
     */
    fun requestPreCancelTravelInfo(travelId: String) {
        viewModelScope.launch {
            PreCancelTravelInfoCoroutine(travelId, this@SFCChooseOrderViewModel).run()
        }
    }

    /**
     * A null message is handed to the toast helper as is.
     */
    fun showError(message: String?) {
        ToastHelper.getInstance().showToast(message)
    }
}
