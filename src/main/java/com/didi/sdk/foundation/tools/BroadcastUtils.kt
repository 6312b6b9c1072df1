package com.didi.sdk.foundation.tools

import android.content.Intent

/** Another form of [sendBroadcast], as some callers know it: by action. */
object BroadcastUtils {
    @JvmStatic
    fun sendBroadcast(action: String) {
        sendBroadcast(Intent(action))
    }
}
