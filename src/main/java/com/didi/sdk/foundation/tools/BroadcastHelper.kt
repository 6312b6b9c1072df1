package com.didi.sdk.foundation.tools

import android.content.BroadcastReceiver
import android.content.Intent
import android.content.IntentFilter
import androidx.core.content.ContextCompat
import com.didi.sdk.business.api.AppContextProvider

/** The app's own broadcasts: send one by action, and (un)register a receiver for actions. */
object BroadcastHelper {
    @JvmStatic
    fun send(action: String, extras: (Intent) -> Unit) {
        val intent = Intent(action)
        // extras runs before the send, so whatever it puts on the intent goes out with it.
        extras(intent)
        sendBroadcast(intent)
    }

    @JvmStatic
    fun register(receiver: BroadcastReceiver, vararg actions: String) {
        val filter = IntentFilter()
        actions.forEach { filter.addAction(it) }
        // RECEIVER_NOT_EXPORTED: broadcasts from other apps do not reach the receiver.
        ContextCompat.registerReceiver(AppContextProvider.getInstance().context, receiver, filter,
            ContextCompat.RECEIVER_NOT_EXPORTED)
    }

    @JvmStatic
    fun unregister(receiver: BroadcastReceiver) {
        // unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered.
        AppContextProvider.getInstance().context.unregisterReceiver(receiver)
    }
}
