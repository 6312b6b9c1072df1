/*
 * Receives push messages and writes the order status each one carries into the shared order cache.
 * The ServiceProvider annotation registers it as a DmcDiPushListener. getTargetMsgTypes picks the
 * message type, and onReceived logs each message and then updates the cache.
 */
package com.peltelin.driver.app.third.audiorecorder.push

import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.peltelin.driver.app.third.audiorecorder.push.model.PushRecordMsg
import com.peltelin.driver.order_serving.serving.ordercache.OrderCache
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(DmcDiPushListener::class)
class OrderServingRecordDmcMsgReceiver : DmcDiPushListener<PushRecordMsg> {
    override fun onReceived(dmcMsg: DmcMsg<PushRecordMsg>) {
        ApiLogger.getInstance().log(
            "OrderServingRecordDmcMsgReceiver -> ",
            "msgType = ${getTargetMsgTypes()}, data = ${dmcMsg.data}"
        )
        // A message with null data is still logged but leaves the cache unchanged.
        dmcMsg.data?.let {
            OrderCache.instance().update(it.orderId, it.status)
        }
    }

    override fun getTargetMsgTypes(): IntArray = intArrayOf(991004)

}
