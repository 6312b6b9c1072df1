package com.didi.sdk.foundation.push.didi.listener.base

import com.squareup.wire.Message
import com.squareup.wire.Wire

/**
 * A receiver of a protobuf payload, decoded into [getPayloadMsgTypeClazz].
 */
abstract class AbsNormalDiPushListener<T : Message> : DiPushListener {

    /**
     * Must name a Wire message with a nested Builder. An empty payload parses to a message with
     * every field unset.
     */
    abstract fun getPayloadMsgTypeClazz(): Class<T>

    abstract fun onReceived(wire: Wire, msg: T)

    final override fun onPayload(wire: Wire, payload: ByteArray) {
        // A payload Wire cannot parse throws here; the dispatcher catches the exception and logs
        // it.
        onReceived(wire, wire.parseFrom(payload, getPayloadMsgTypeClazz()))
    }
}
