package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger

import android.os.Bundle
import com.didi.sdk.business.api.ApiLogger
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse

/**
 * The serving state while the driver waits for the passenger: the state controller enters and
 * leaves it, and hands it the answer to the begin-charge request.
 */
open class BaseWaitPassengerState {

    var isActive = false
        private set

    open fun enter(bundle: Bundle?) {
        isActive = true
    }

    open fun exit() {
        isActive = false
    }

    open fun handleChargeResponse(response: NOrderBeginChargeResponse?, requestOid: String?) {
        ApiLogger.getInstance().info("BaseWaitPassengerState", "begin charge $requestOid errno=${response?.errno}")
    }
}
