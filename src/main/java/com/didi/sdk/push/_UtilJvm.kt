package com.didi.sdk.push

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Reporting runs on the IO dispatcher, so the caller never blocks on stack detection; the map is
 * mutated afterwards, so callers should not reuse it.
 */
internal fun upConnectFail(map: MutableMap<String, Any>) {
    GlobalScope.launch(Dispatchers.IO) {
        // Map the detected local IP stack to its label; unknown values fall back to "IPv4"
        val ipStack = when (PushClient.getClient().localIPStackDetect()) {
            0 -> "None"
            1 -> "IPv4"
            2 -> "IPv6"
            3 -> "Dual"
            else -> "IPv4"
        }
        map.put("ip_stack", ipStack)
        EventTracker.getInstance().trackEvent("socket_conn_callback", map)
    }
}
