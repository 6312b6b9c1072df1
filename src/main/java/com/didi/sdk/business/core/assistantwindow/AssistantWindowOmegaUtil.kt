/*
 * Sends two dock events, a switch and a check, to the shared Tracker, each with the page and both
 * dock status strings under fixed keys.
 */
package com.didi.sdk.business.core.assistantwindow

import com.didi.sdk.business.api.Tracker

class AssistantWindowOmegaUtil {

    companion object {
        @JvmStatic
        fun trackDockSwitch(page: String, dock_status: String, dock_status_sub: String) {
            Tracker.instance.track("hh_dri_dock_sw", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }

        @JvmStatic
        fun trackDockCheck(page: String, dock_status: String, dock_status_sub: String) {
            Tracker.instance.track("hh_dri_dock_ck", mapOf(
                "page" to page,
                "dock_status" to dock_status,
                "dock_status_sub" to dock_status_sub
            ))
        }

    }
}
