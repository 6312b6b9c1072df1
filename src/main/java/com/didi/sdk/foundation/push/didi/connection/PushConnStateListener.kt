package com.didi.sdk.foundation.push.didi.connection

import com.didi.sdk.foundation.push.PushConfig
import com.didi.sdk.foundation.push.PushFlavorConfig
import com.didi.sdk.push.PushClient

/**
 * Hears the push link's changes. When the server kicks the client off, a new push ticket is
 * fetched and the link opened again.
 */
class PushConnStateListener : PushClient.ConnectionListener {

    /**
     * The outcome of fetching a ticket after a kick-off.
     */
    interface Callback {
        fun onSuccess()

        fun onError(code: Int)
    }

    override fun onConnectionChanged(code: Int) {
        PushConfig.log(TAG, "push link state: $code")
        // Only a kick-off fetches a new ticket; other codes are only logged.
        if (code == PushClient.CODE_KICKED_OFF) {
            PushFlavorConfig.addPushOnKickOffError(object : Callback {
                override fun onSuccess() {
                    // Reconnects through connect, so a sign-in is still needed and the opt-action
                    // interval still applies.
                    PushConnService.connect()
                }

                override fun onError(code: Int) {
                    // No reconnect is tried after a failed ticket fetch.
                    PushConfig.log(TAG, "push ticket failed: $code")
                }
            })
        }
    }

    companion object {
        private const val TAG = "PushConnStateListener -> "
    }
}
