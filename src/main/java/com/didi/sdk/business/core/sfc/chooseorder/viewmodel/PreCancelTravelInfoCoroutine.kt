/*
 * Requests the pre-cancel travel info for one travel id, handing the view model to a
 * PreCancelTravelInfoCallback that handles the reply.
 */
package com.didi.sdk.business.core.sfc.chooseorder.viewmodel

import com.didi.sdk.business.core.sfc.chooseorder.api.SFCChooseOrderApi

internal class PreCancelTravelInfoCoroutine(
    private val travelId: String,
    private val viewModel: SFCChooseOrderViewModel
) {
    suspend fun run() {
        SFCChooseOrderApi.getPreCancelTravelInfo(travelId, PreCancelTravelInfoCallback(viewModel))
    }
}
