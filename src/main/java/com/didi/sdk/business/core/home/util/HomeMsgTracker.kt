package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.Tracker

/** The home page's events: the title bubble, the banner carousel and the reward list header. */
object HomeMsgTracker {

    @JvmStatic
    fun trackBubbleShow() {
        Tracker.getInstance().trackEvent("hh_home_msg_bubble_sw")
    }

    @JvmStatic
    fun trackBubbleClick() {
        Tracker.getInstance().trackEvent("hh_home_msg_bubble_ck")
    }

    @JvmStatic
    fun trackBannerShow(logData: Map<String, Any?>?, title: String?, pageId: String?, source: String?) {
        // On a key clash, title, page_id and source replace the entries in logData, because the
        // right-hand map wins in plus.
        Tracker.getInstance().trackEvent("hh_home_banner_sw",
            (logData.orEmpty() + mapOf("title" to title, "page_id" to pageId, "source" to source)))
    }

    @JvmStatic
    fun trackBannerClick(logData: Map<String, Any?>?, title: String?) {
        // title replaces any title key in logData.
        Tracker.getInstance().trackEvent("hh_home_banner_ck", (logData.orEmpty() + mapOf("title" to title)))
    }

    /** The reward list's "all" link. */
    @JvmStatic
    fun track() {
        Tracker.getInstance().trackEvent("hh_home_reward_all_ck")
    }
}
