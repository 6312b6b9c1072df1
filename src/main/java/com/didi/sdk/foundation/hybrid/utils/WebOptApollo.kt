/*
 * Mirrors a remote toggle into local storage as a web-optimisation switch; initialisation
 * registers the listener, and getWebControl reports the stored switch.
 */
package com.didi.sdk.foundation.hybrid.utils

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.StorageManager
import com.didichuxing.apollo.sdk.Toggle

object WebOptApollo {

    private const val webOptOpenKey = "WEB_OPT_OPEN"
    /**
     * Declared first because initialisation runs in textual order and both webOptOpen and the init
     * block use it.
     */
    private val storage = StorageManager.getInstance().getStorage("web_opt_control")

    // Read once at startup; toggle changes are only persisted for the next start.
    private val webOptOpen = storage.getBoolean(webOptOpenKey, false)

    init {
        ApolloClient.getInstance().onToggleChanged("hhdriver_web_opt_control") {
            update(it)
        }
    }

    /**
     * A null or disallowed toggle stores false, so the switch stays on only while the toggle
     * allows it.
     */
    private fun update(toggle: Toggle?) {
        if (toggle != null && toggle.allow()) {
            storage.putBoolean(webOptOpenKey, true)
        } else {
            storage.putBoolean(webOptOpenKey, false)
        }
    }

    fun getWebControl() = webOptOpen
}
