package com.didi.sdk.foundation.tools

import android.content.Intent
import com.didi.sdk.business.api.AppContextProvider

/** Sends the intent to the app's own receivers. */
fun sendBroadcast(intent: Intent) {
    val context = AppContextProvider.getInstance().context
    // setPackage limits delivery to this app's own receivers, and it also changes the caller's
    // intent.
    context.sendBroadcast(intent.setPackage(context.packageName))
}
