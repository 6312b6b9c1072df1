package com.didi.sdk.foundation.push.didi.listener.base

import com.squareup.wire.Wire

/**
 * A receiver of a text payload (UTF-8).
 */
abstract class AbsStringDiPushListener : DiPushListener {

    abstract fun onReceived(content: String)

    final override fun onPayload(wire: Wire, payload: ByteArray) {
        // Bytes that are not valid UTF-8 become replacement characters instead of throwing.
        onReceived(String(payload, Charsets.UTF_8))
    }
}
