package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent

/** Other forms of [sendBroadcast] and of [BroadcastHelper]'s receivers, as some callers know them. */
object BroadcastUtils {
    @JvmStatic
    fun sendBroadcast(action: String) {
        sendBroadcast(Intent(action))
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, actions: List<String>) {
        // An empty list registers the receiver with a filter that matches no action.
        BroadcastHelper.register(receiver, *actions.toTypedArray())
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        BroadcastHelper.unregister(receiver)
    }
}
