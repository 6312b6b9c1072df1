package com.didi.sdk.foundation.push.didi.listener.base

import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.protobuf.PushMessageType
import com.squareup.wire.Wire

/**
 * A receiver of one kind of push, registered by SPI: the message type it hears and, inside app
 * push messages, the payload type (null: every message of its message type). [DiPushDispatcher]
 * hands it each matching payload.
 */
interface DiPushListener {
    fun getMsgTypeEnum(): MsgType

    /**
     * Only app push messages carry a payload type; a listener of another message type that names
     * one hears nothing.
     */
    fun getPayloadTypeEnum(): PushMessageType?

    fun onPayload(wire: Wire, payload: ByteArray)
}
