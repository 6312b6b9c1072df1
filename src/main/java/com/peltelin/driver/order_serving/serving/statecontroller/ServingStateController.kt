package com.peltelin.driver.order_serving.serving.statecontroller

import android.os.Bundle
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.BaseWaitPassengerState

/**
 * Holds the serving page's current state: switching leaves the old state and enters the new one,
 * and the begin-charge answer goes to the current state.
 */
class ServingStateController {

    var currentState: BaseWaitPassengerState? = null
        private set

    fun switchTo(state: BaseWaitPassengerState, bundle: Bundle?) {
        currentState?.exit()
        currentState = state
        state.enter(bundle)
    }

    fun onBeginChargeResponse(response: NOrderBeginChargeResponse?, requestOid: String?) {
        currentState?.handleChargeResponse(response, requestOid)
    }
}
