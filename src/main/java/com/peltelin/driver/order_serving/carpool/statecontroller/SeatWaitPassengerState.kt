/*
 * Carpool wait-for-passenger state that keeps the base state's behaviour and logs on enter and
 * exit. After the base class handles a begin-charge response, it broadcasts an
 * action_route_plan_query intent.
 */
package com.peltelin.driver.order_serving.carpool.statecontroller

import android.content.Intent
import android.os.Bundle
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.foundation.tools.sendBroadcast
import com.peltelin.driver.order_serving.serving.model.NOrderBeginChargeResponse
import com.peltelin.driver.order_serving.serving.statecontroller.impl.waitpassenger.BaseWaitPassengerState

class SeatWaitPassengerState : BaseWaitPassengerState() {

    override fun enter(bundle: Bundle?) {
        super.enter(bundle)
        ApiLogger.getInstance().debug("SeatWaitPassengerState enter")
    }

    override fun exit() {
        super.exit()
        ApiLogger.getInstance().debug("SeatWaitPassengerState exit")
    }

    override fun handleChargeResponse(response: NOrderBeginChargeResponse?, requestOid: String?) {
        super.handleChargeResponse(response, requestOid)
        // Sent after the base handling on every call, whether or not the response is null.
        sendBroadcast(Intent("action_route_plan_query"))
    }
}
