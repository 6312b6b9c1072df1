package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.model.PreCancelTravelInfoResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

/** Hands a trip's pre-cancel info to the view model, or its error message. */
internal class PreCancelTravelInfoCallback(
    private val viewModel: SFCChooseOrderViewModel
) : NetRequestCallback<PreCancelTravelInfoResponse> {

    override fun onReceiveResponse(id: String?, response: PreCancelTravelInfoResponse?) {
        // A null response counts as errno 0 and posts null data. Any nonzero errno takes the error
        // path, which clears the old info and toasts errmsg.
        if ((response?.errno ?: 0) != 0) return onReceiveError(id, response)
        viewModel.preCancelTravelInfo.value = response?.data
    }

    override fun onReceiveError(id: String?, response: BaseNetResponse?) {
        viewModel.preCancelTravelInfo.value = null
        viewModel.showError(response?.errmsg)
    }
}
