/*
 * Ties the shared push listener base to the notice that directly grabbing a pushed order
 * succeeded. Its final overrides fix the message type, the payload type and the payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredseventysevenikpsbxm

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveSuccReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 推单直接抢单接口成功的通知
 *
 */
abstract class OrderStriveSucceedPushListener: AbsNormalDiPushListener<OspreyOrderStriveSuccReq>() {
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveSuccReq
    }

    /**
     * Matches the generic argument, so the payload class and the listener's declared type agree.
     */
    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveSuccReq> {
        return OspreyOrderStriveSuccReq::class.java
    }

}
