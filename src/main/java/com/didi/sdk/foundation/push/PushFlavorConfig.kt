/*
 * Requests a push ticket from the passport service for a logged-in session and reports success or
 * an error code to a PushConnStateListener.Callback. It resends the request once when the reply
 * carries the internal error code, and it merges the session's push-id parameters into an upload
 * map. The retry counter lives in the companion object and is shared by every call.
 */
package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AccountManager
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.push.didi.connection.PushConnStateListener
import com.google.gson.Gson

class PushFlavorConfig {
    companion object {
        /**
         * The number of extra sends allowed after an ERROR_INTERNAL reply, so one sequence sends
         * at most two requests.
         */
        private const val MAX_RETRY = 1
        private const val ERROR_INTERNAL = 50000
        private var mRetry = 0

        @JvmStatic
        fun addPushOnKickOffError(callback: PushConnStateListener.Callback?) {
            requestPushTicket(callback, false)
        }

        private fun requestPushTicket(callback: PushConnStateListener.Callback?, isRetry: Boolean) {
            // Without a logged-in session, no request is sent and the callback gets -1 at once.
            if (AccountManager.getInstance().session?.isLogin == true) {
                // Only a fresh request resets the retry counter
                if (!isRetry) {
                    mRetry = 0
                }
                // The appid and ticket travel together as one JSON object in the parameter q.
                NetManager.getInstance().send(
                    NetRequest.Builder()
                        .setBaseUrl(NetManager.hostOf(PassportInfo.host))
                        .setPath("/passport/login/v5/pushTicket")
                        .addParam(
                            "q",
                            Gson().toJson(mapOf(
                                "appid" to PassportInfo.appId,
                                "ticket" to PassportInfo.ticket
                            ))
                        )
                        .build(),
                    object : NetRequestCallback<BaseNetResponse> {
                        override fun onReceiveResponse(id: String?, value: BaseNetResponse) {
                            // With a null callback this whole block is skipped, so the errno is
                            // neither reported nor retried.
                            callback?.apply {
                                if (value.errno == 0) {
                                    onSuccess()
                                } else if (value.errno == ERROR_INTERNAL) {
                                    // Internal server error: retry the ticket request up to MAX_RETRY times
                                    if (mRetry < MAX_RETRY) {
                                        mRetry++
                                        requestPushTicket(callback, true)
                                    } else {
                                        // Trace: the first 50000 reply raises mRetry from 0 to 1
                                        // and resends, so a second 50000 reply lands here and is
                                        // reported.
                                        onError(value.errno)
                                    }
                                } else {
                                    onError(value.errno)
                                }
                            }
                        }

                        // Transport failures are not retried and report -1, the same code used
                        // when there is no login.
                        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                            callback?.onError(-1)
                        }

                    }
                )
            } else {
                callback?.onError(-1)
            }
        }

        /**
         * Mutates and returns the given map. Session push-id entries overwrite any existing keys,
         * and a null or empty set leaves the map unchanged.
         */
        @JvmStatic
        fun resolvePushIdUploadParams(map: MutableMap<String, Any>): MutableMap<String, Any> {
            val push: Map<String, Any>? = AccountManager.getInstance().session?.pushIdInfo?.params
            if (!push.isNullOrEmpty()) {
                map.putAll(push)
            }
            return map
        }
    }

}
