package com.peltelin.driver.util

import com.didi.sdk.business.api.Tracker

/** Tracking of the serving page's serial-order card. */
object TrackHelper {
    @JvmStatic
    fun trackSerialOrderShow() {
        // The tracker records events under these exact names; a changed name counts as a new
        // event.
        Tracker.getInstance().trackEvent("hh_serial_order_card_show")
    }

    @JvmStatic
    fun trackSubTravelDetailClick() {
        Tracker.getInstance().trackEvent("hh_serial_order_detail_click")
    }
}
