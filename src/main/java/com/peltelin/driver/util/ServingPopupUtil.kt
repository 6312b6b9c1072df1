package com.peltelin.driver.util

import com.peltelin.driver.order_serving.serving.component.recommendpsg.model.RecommendPsgResponse
import com.peltelin.driver.ui.dialog.ServingPopupDialogFragment

/**
 * Shows the serving popup, one at a time: a popup asked for while one is open is dropped.
 */
object ServingPopupUtil {

    @Volatile
    var isShowing = false
        private set

    @JvmStatic
    fun show(data: RecommendPsgResponse.Data) {
        if (isShowing) {
            return
        }
        // Set before the fragment starts, so a second call made meanwhile is dropped.
        isShowing = true
        ServingPopupDialogFragment.startFragment(data)
    }

    @JvmStatic
    fun onServingPopupDismissed() {
        // Must run when the popup closes, or every later show() is dropped.
        isShowing = false
    }
}
