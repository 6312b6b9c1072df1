package com.peltelin.driver.order_serving.tripend.component.evaluate

import com.didi.sdk.business.api.Tracker

/** Tracking of the trip-end evaluation. */
object EvaluateTracker {
    /** The driver picked a satisfaction option of the given state. */
    @JvmStatic
    fun trackChoose(stateEvaluate: Int) {
        // The state is the chosen option's stateEvaluate, sent under the key state.
        Tracker.getInstance().trackEvent("hh_order_evaluate_choose", mapOf("state" to stateEvaluate))
    }
}
