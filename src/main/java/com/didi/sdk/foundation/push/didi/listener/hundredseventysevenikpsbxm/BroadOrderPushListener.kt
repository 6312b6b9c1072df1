/*
 * Ties the shared push listener base to broadcast new-order pushes. Its final overrides fix the
 * message type, the payload type and the payload class, so subclasses cannot change them.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredseventysevenikpsbxm

import com.didi.sdk.foundation.protobuf.DriverNewOrderComingReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 广播的抢单的推送
 *
 */
abstract class BroadOrderPushListener: AbsNormalDiPushListener<DriverNewOrderComingReq>() {

    /**
     * All five listeners here return this same outer type, so only the payload type differs
     * between them.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeDriverNewOrderComingReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<DriverNewOrderComingReq> {
        return DriverNewOrderComingReq::class.java
    }
}
