package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.ApiLogger

/**
 * Where the push part connects: the push gateway for its reports and the push server's link
 * address. Settings, pointed at this machine in tests.
 */
object PushConfig {
    /**
     * Volatile, so tests can repoint the hosts from any thread. connect reads linkHost and
     * linkPort again on each call.
     */
    @Volatile
    @JvmStatic
    var serverHost = "https://push.app.example/"

    @Volatile
    @JvmStatic
    var linkHost = "push.app.example"

    @Volatile
    @JvmStatic
    var linkPort = 443

    /**
     * Returns serverHost as it is at the time of the call.
     */
    @JvmStatic
    fun host(): String = serverHost

    @JvmStatic
    fun log(tag: String, msg: String) {
        ApiLogger.getInstance().log(tag, msg)
    }
}
