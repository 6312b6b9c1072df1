package com.didi.sdk.foundation.push.didi.listener.base

import android.os.Handler
import android.os.Looper
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushLogger
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.ServiceLoader
import com.squareup.wire.Wire

/**
 * Routes the push client's frames to the [DiPushListener]s registered by SPI, on the main thread.
 * An app push message is a [PushMsg]: its payload goes to the listeners of its payload type.
 * Other message types go whole to their listeners.
 */
object DiPushDispatcher : PushReceiveListener<ByteArrayPushResponse> {
    private const val TAG = "DiPushDispatcher"
    private val wire = Wire()
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Loaded once, on first use; the set of listeners is fixed from then on.
     */
    private val listeners: List<DiPushListener> by lazy {
        ServiceLoader.load(DiPushListener::class.java).toList()
    }

    /** Registers with the push client under each message type that a listener hears. */
    @JvmStatic
    fun register() {
        // distinct: one registration per message type, however many listeners share it. dispatch
        // then picks the listeners.
        listeners.map { it.getMsgTypeEnum() }.distinct().forEach {
            PushClient.getClient().registerPushReceiveListener(PushKey.Creator.createPushMsgKey(it.value), this)
        }
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        // Frames whose type is not in MsgType are dropped.
        val msgType = MsgType.values().firstOrNull { it.value == response.msgType } ?: return
        var payloadType: Int? = null
        var payload = response.originData
        if (msgType == MsgType.kMsgTypeAppPushMessageReq) {
            // A PushMsg that fails to parse is logged and dropped, not thrown back into the push
            // client.
            val msg = runCatching { wire.parseFrom(payload, PushMsg::class.java) }.getOrNull()
            if (msg == null) {
                PushLogger.e(TAG, "Unreadable app push message")
                return
            }
            payloadType = msg.type
            // A missing payload becomes empty bytes, so matching listeners are still called.
            payload = msg.payload?.toByteArray() ?: ByteArray(0)
        }
        // Listeners always run on the main thread, whatever thread delivers the frame.
        mainHandler.post { dispatch(msgType, payloadType, payload) }
    }

    private fun dispatch(msgType: MsgType, payloadType: Int?, payload: ByteArray) {
        listeners.filter {
            // A null payload type hears every frame of its message type. For other message types
            // payloadType stays null, so a listener naming a payload type hears none of their
            // frames.
            it.getMsgTypeEnum() == msgType && it.getPayloadTypeEnum().let { type -> type == null || type.value == payloadType }
        }.forEach {
            try {
                it.onPayload(wire, payload)
            } catch (e: Exception) {
                PushLogger.e(TAG, "${it.javaClass.name} failed on push: ${e.localizedMessage}")
            }
        }
    }
}
