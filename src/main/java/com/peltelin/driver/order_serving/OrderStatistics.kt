package com.peltelin.driver.order_serving

import com.didi.sdk.business.api.Tracker

/** Tracking of the order pages' actions. */
object OrderStatistics {
    @JvmStatic
    fun onEvent(eventId: String) {
        // Sends the bare event id, with no attributes.
        Tracker.getInstance().trackEvent(eventId)
    }
}
