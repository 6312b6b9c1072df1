/*
 * Listens for push messages of type 991005 and only records them. Each message is logged, and a
 * non-null payload is also reported as a tracking event with its oid and order status. No order
 * state is read or changed, and a message with null data only produces the log line.
 */
package com.peltelin.driver.order_serving.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(DmcDiPushListener::class)
class ServingNoLocationDmcMsgReceiver : DmcDiPushListener<ServingNoLocationMsg> {
    override fun getTargetMsgTypes(): IntArray {
        return intArrayOf(991005)
    }

    override fun onReceived(dmcMsg: DmcMsg<ServingNoLocationMsg>) {
        ApiLogger.getInstance().info(TAG, "msgType = " + targetMsgTypes + ", data = " + dmcMsg.data)

        dmcMsg.data?.let { data ->
            Tracker.getInstance().trackEvent("hh_tech_serving_no_location_push_resp_ck",
                mapOf(
                    "oid" to data.oid,
                    "order_status" to data.orderStatus
                )
            )
        }
    }


    companion object {
        private const val TAG = "ServingNoLocationDmcMsgReceiver -> "
    }
}
