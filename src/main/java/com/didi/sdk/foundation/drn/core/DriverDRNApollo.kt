/*
 * Keeps the remote DRN toggle mirrored in local storage, while enable() returns the flag read once
 * when the object loads. init() writes the current toggle state and subscribes to later changes.
 */
package com.didi.sdk.foundation.drn.core

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.StorageManager
import com.didichuxing.apollo.sdk.IToggle

object DriverDRNApollo {

    private const val SP_KEY = "key_storage_drn_enable"

    private val spDrnEnable = StorageManager.getInstance().getStorage("storage_drn_enable")

    // Read once at startup; toggle changes are only persisted and take effect on the next launch.
    private var enableDrn: Boolean = spDrnEnable.getBoolean(SP_KEY, false)

    @JvmStatic
    fun init() {
        val toggle = ApolloClient.getInstance().getToggle("hhdriver_drn_enable") {
            refreshConfig(it)
        }
        refreshConfig(toggle)
    }

    @JvmStatic
    @JvmName("enable")
    fun enable() :Boolean {
        return enableDrn
    }

    @JvmStatic
    fun getDrnPageConfig(page: String?): String {
        // Falls back to an empty string when the page has no parameter.
        return ApolloClient.getInstance().get("hhdriver_drn_page_config").params.getStringParam(page, "");
    }

    private fun refreshConfig(toggle: IToggle) {
        // Writes only to storage, so enableDrn keeps its startup value.
        spDrnEnable.putBoolean(SP_KEY, toggle.isEnable)
    }
}
