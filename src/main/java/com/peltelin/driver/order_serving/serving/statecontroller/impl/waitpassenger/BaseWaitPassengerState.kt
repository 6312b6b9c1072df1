package com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger

import android.os.Bundle
import com.didi.sdk.business.api.ApiLogger
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse

/**
 * The serving state while the driver waits for the passenger: it is entered and left, and handed
 * the answer to the begin-charge request.
 */
open class BaseWaitPassengerState {

    /**
     * Empty, open hooks: a waiting state overrides only the ones it needs.
     */
    open fun enter(bundle: Bundle?) {
    }

    open fun exit() {
    }

    open fun handleChargeResponse(response: NOrderBeginChargeResponse?, requestOid: String?) {
        // A null response logs errno as null.
        ApiLogger.getInstance().info("BaseWaitPassengerState", "begin charge $requestOid errno=${response?.errno}")
    }
}
