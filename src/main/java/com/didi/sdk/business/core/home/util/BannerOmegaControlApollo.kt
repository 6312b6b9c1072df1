/*
 * Stores a remote toggle's allow state in local storage and exposes the stored flag. The listener
 * registered at initialization writes true or false on every toggle change, and a null toggle
 * counts as false.
 */
package com.didi.sdk.business.core.home.util

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.StorageManager
import com.didichuxing.apollo.sdk.Toggle

object BannerOmegaControlApollo {

    private const val BANNER_OMEGA_CONTROL = "BANNER_OMEGA_CONTROL"
    private val mBannerOmegaStorage = StorageManager.getInstance().getStorage("banner_omega_control")
    /**
     * This is read once when the object initializes, so later listener writes change only storage
     * and the getter keeps returning this earlier value.
     */
    private val mBannerOmegaControl = mBannerOmegaStorage.getBoolean(BANNER_OMEGA_CONTROL, false)

    init {
        ApolloClient.getInstance().addListener("hhdriver_banner_omega_control") {
            onToggleChanged(it)
        }
    }

    private fun onToggleChanged(toggle: Toggle?) {
        if (toggle != null && toggle.isAllow) {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, true)
        } else {
            mBannerOmegaStorage.putBoolean(BANNER_OMEGA_CONTROL, false)
        }
    }

    fun getBannerOmegaControl(): Boolean = mBannerOmegaControl
}
