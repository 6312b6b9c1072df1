/*
 * Fixes the message type and payload class for listeners of CdntSvrDownReq pushes, so subclasses
 * only supply the handling; all three overrides are final.
 */
package com.didi.sdk.foundation.push.didi.listener

import com.didi.sdk.foundation.protobuf.CdntSvrDownReq
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.didi.sdk.foundation.push.didi.listener.base.AbsNormalDiPushListener

/**
 * @Description: CdntSvrDownReq推送DiPush监听器
 */
abstract class CndtDiPushListener : AbsNormalDiPushListener<CdntSvrDownReq>() {

    final override fun getMsgTypeEnum(): MsgType {
        return MsgType.kMsgTypeCdntSvrDownReq
    }

    final override fun getPayloadMsgTypeClazz(): Class<CdntSvrDownReq> {
        return CdntSvrDownReq::class.java
    }

    /**
     * 不需要实现
     */
    final override fun getPayloadTypeEnum(): PushMessageType? {
        // Always null, unlike the payload type enums that the app-push listeners in this package
        // return.
        return null
    }

}
