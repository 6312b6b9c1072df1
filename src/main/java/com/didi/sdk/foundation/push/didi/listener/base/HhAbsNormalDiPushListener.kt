package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Wire
import org.json.JSONException
import org.json.JSONObject

/**
 * A receiver of an app push whose payload is JSON text; an unreadable payload arrives as null.
 */
abstract class HhAbsNormalDiPushListener : DiPushListener {

    abstract fun getHhPushDataType(): Int

    abstract fun onReceive(data: JSONObject?)

    final override fun getMsgTypeEnum(): MsgType = MsgType.kMsgTypeAppPushMessageReq

    /**
     * An Hh data type with no matching PushMessageType gives null, and null makes this listener
     * hear every app push message.
     */
    final override fun getPayloadTypeEnum(): PushMessageType? =
        PushMessageType.values().firstOrNull { it.value == getHhPushDataType() }

    final override fun onPayload(wire: Wire, payload: ByteArray) {
        // Text that is not a JSON object gives null, so onReceive must accept null.
        val json = try {
            JSONObject(String(payload, Charsets.UTF_8))
        } catch (e: JSONException) {
            null
        }
        onReceive(json)
    }
}
