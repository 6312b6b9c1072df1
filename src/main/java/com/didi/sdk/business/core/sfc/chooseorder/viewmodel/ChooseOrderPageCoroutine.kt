/*
 * Loads the choose-order page for one travel id and writes the outcome into the view model, either
 * publishing the page data or clearing it and showing the error message.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.api.DialogManager
import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderApi
import com.didi.sdk.business.core.sfc.chooseorder.model.SFCChooseOrderResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback

internal class ChooseOrderPageCoroutine(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend fun run() {
        SFCChooseOrderApi.getSfcChooseOrderPage(travelId, object : NetRequestCallback<SFCChooseOrderResponse> {
            override fun onReceiveResponse(id: String?, result: SFCChooseOrderResponse?) {
                // The dialog and loading flag are reset before the result is checked, so both end
                // on success and on a server error alike.
                DialogManager.getInstance().dismiss()
                viewModel.loading.value = false
                // Only a non-null result with errno 0 counts as success; a null result or any
                // other errno takes the error branch, where errmsg may be null.
                if (result != null && result.errno == 0) {
                    viewModel.chooseOrderPage.value = result.data
                } else {
                    viewModel.chooseOrderPage.value = null
                    viewModel.showError(result?.errmsg)
                }
            }

            // On a network failure loading ends as on the response path, and the page is cleared
            // before the error message, which may be null, is shown.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                DialogManager.getInstance().dismiss()
                viewModel.loading.value = false
                viewModel.chooseOrderPage.value = null
                viewModel.showError(response?.errmsg)
            }

        })
    }
}
