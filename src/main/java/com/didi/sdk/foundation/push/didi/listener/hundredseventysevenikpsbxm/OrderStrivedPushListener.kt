/*
 * Ties the shared push listener base to the notice that a pushed order is contested. Its final
 * overrides fix the message type, the payload type and the payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredseventysevenikpsbxm

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStrivedReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 推单有竞争的通知
 *
 */
abstract class OrderStrivedPushListener: AbsNormalDiPushListener<OspreyOrderStrivedReq>(){

    /**
     * This is the same outer type as in the other four listeners here.
     */
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStrivedReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStrivedReq> {
        return OspreyOrderStrivedReq::class.java
    }
}
