/*
 * Ties the shared push listener base to order-cancelled pushes. Its final overrides fix the outer
 * message type, the payload type and the payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredseventysevenikpsbxm

import com.didi.sdk.foundation.protobuf.DriverOrderCancelledReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 订单取消的推送
 *
 */
abstract class OrderCancelledPushListener: AbsNormalDiPushListener<DriverOrderCancelledReq>(){

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverOrderCancelledReq
    }

    /**
     * Returns the class of the generic argument DriverOrderCancelledReq, so the payload class and
     * the declared type stay the same.
     */
    final override fun getPayloadMsgTypeClazz(): Class<DriverOrderCancelledReq> {
        return DriverOrderCancelledReq::class.java
    }
}
