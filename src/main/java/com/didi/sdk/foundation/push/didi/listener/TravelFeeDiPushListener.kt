/*
 * Uses the same app-push message type as the pay and IM listeners and differs from them only in
 * its payload type enum, the realtime travel fee one, and its payload class
 * TravelRealtimeFeeReqV2; every override is final.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.protobuf.TravelRealtimeFeeReqV2
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * @Description: 行程费用推送DiPush监听器
 */
abstract class TravelFeeDiPushListener : AbsNormalDiPushListener<TravelRealtimeFeeReqV2>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeAppPushMessageReq
    }

    final override fun getPayloadTypeEnum(): PushMessageType {
        return PushMessageType.kPushMessageTypeTravelRealtimeFeeReqV2
    }

    final override fun getPayloadMsgTypeClazz(): Class<TravelRealtimeFeeReqV2> {
        return TravelRealtimeFeeReqV2::class.java
    }

}
