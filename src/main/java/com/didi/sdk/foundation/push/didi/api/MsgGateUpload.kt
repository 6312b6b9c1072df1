/*
 * Decodes incoming push payloads of the app push message type and reports each message's p_id back
 * to the push host with a GET request. The request carries the id, a fixed state value and the
 * client token, and its parameters are passed through the flavor config before sending.
 * generateKey uses the same message type that onReceive checks. Other message types, undecodable
 * payloads and messages without a p_id send nothing.
 */
package com.didi.sdk.foundation.push.didi.api

import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.request.NetRequestBuilder
import com.didi.sdk.foundation.protobuf.MsgType
import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.protobuf.PushMsg
import com.didi.sdk.push.ByteArrayPushResponse
import com.didi.sdk.push.PushClient
import com.didi.sdk.push.PushKey
import com.didi.sdk.push.PushReceiveListener
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.squareup.wire.Wire

@ServiceProvider(PushReceiveListener::class)
class MsgGateUpload : PushReceiveListener<ByteArrayPushResponse>, PushKey {

    companion object {
        /**
         * Sent as the "state" parameter of every arrival report.
         */
        private const val MSG_ARRIVED_PASS = 3
        private val sWire: Wire by lazy { Wire() }
    }

    override fun onReceive(response: ByteArrayPushResponse) {
        when (response.msgType) {
            MsgType.kMsgTypeAppPushMessageReq.value -> {
                runCatching {
                    // A decode failure turns into null through runCatching and getOrNull, so a
                    // malformed payload is dropped without throwing.
                    sWire.parseFrom(response.originData, PushMsg::class.java)
                }.getOrNull()?.p_id?.apply { uploadPushId(toString()) }
            }
        }
    }

    // Reports the arrival of the push message with the given id.
    private fun uploadPushId(pid: String) {
        val request = NetRequestBuilder()
            .method(NetRequestType.GET)
            .host(NetManager.hostOf(PushConfig.host()))
            .path("/server/msgmonitor/update")
            .params(
                PushFlavorConfig.resolvePushIdUploadParams(
                    mutableMapOf<String, Any>(
                        "p_id" to pid,
                        "state" to MSG_ARRIVED_PASS,
                        "token" to PushClient.getClient().option.token,
                    )
                )
            )
            .build()
        // The callback is null, so the response and any failure are ignored.
        NetManager.getInstance().send(request, null)
    }

    override fun generateKey(): Long =
        PushKey.Creator.createPushMsgKey(MsgType.kMsgTypeAppPushMessageReq.value).generateKey()
}
