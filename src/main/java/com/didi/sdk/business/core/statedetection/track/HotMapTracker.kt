package com.didi.sdk.business.core.statedetection.track

import com.didi.sdk.business.api.Tracker

/** Events of the hot-map card on the state-detection page. */
object HotMapTracker {

    /**
     * Lets Java call HotMapTracker.trackShow() directly, without INSTANCE.
     */
    @JvmStatic
    fun trackShow() {
        Tracker.getInstance().trackEvent("hh_state_detect_hotmap_sw")
    }

    @JvmStatic
    fun trackClick() {
        Tracker.getInstance().trackEvent("hh_state_detect_hotmap_ck")
    }
}
