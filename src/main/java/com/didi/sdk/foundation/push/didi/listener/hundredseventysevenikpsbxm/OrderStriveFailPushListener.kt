/*
 * Ties the shared push listener base to pushes saying that grabbing a pushed order failed. Its
 * final overrides pin the message type, the payload type and the payload class.
 */
package com.didi.sdk.foundation.push.didi.listener.hundredseventysevenikpsbxm

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.OspreyOrderStriveFailReq
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * 推单抢单失败的推送
 *
 */
abstract class OrderStriveFailPushListener: AbsNormalDiPushListener<OspreyOrderStriveFailReq>(){
    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    /**
     * Selects the Osprey strive-fail payload within the app push message type.
     */
    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeOspreyOrderStriveFailReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<OspreyOrderStriveFailReq> {
        return OspreyOrderStriveFailReq::class.java
    }
}
