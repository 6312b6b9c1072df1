/*
 * Callback run with a success flag. On success it opens SFCTravelBeforeDetailActivity for the held
 * passenger card. On failure it refreshes the fragment's list.
 */
package com.didi.sdk.business.core.sfc.home.view.fragment.order

import com.didi.sdk.business.core.sfc.home.model.SFCOrderResponse
import com.didi.sdk.business.core.sfc.pre.SFCTravelBeforeDetailActivity

class PassengerCardCallback(
    private val fragment: MatchOrderListFragment,
    private val passengerCard: SFCOrderResponse.PassengerCard?
) : (Boolean) -> Unit {
    override fun invoke(success: Boolean) {
        if (success) {
            // A null card or detail passes a null link and id, and the second argument is always
            // an empty string.
            SFCTravelBeforeDetailActivity.launcher.open(
                fragment.activity,
                "",
                passengerCard?.detail?.link,
                passengerCard?.cardId
            )
        } else {
            fragment.presenter.refresh()
        }
    }
}
