/*
 * Gives a page tracking switch that is read from local storage once, on first use; Apollo toggle
 * changes only rewrite storage, so the value returned changes only after a restart.
 */
package com.didi.sdk.business.core.setting.util

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.StorageServices
import com.didichuxing.apollo.sdk.Toggle

/**
 * 用于页面埋点的开关。
 * 开关值在首次访问时从本地缓存读取，Apollo 下发的新值只写入缓存，下次启动后生效。
 */
object PageOmegaControlApollo {

    private const val PAGE_OMEGA_CONTROL_KEY = "PAGE_OMEGA_CONTROL"
    private val pageOmegaStorage = StorageServices.getProvider()
        .getStorage("page_omega_control")
    
    /**
     * Must come after pageOmegaStorage is set up; false when the key was never stored.
     */
    private val pageOmegaControlValue = pageOmegaStorage.getBoolean(PAGE_OMEGA_CONTROL_KEY, false)

    init {
        ApolloClient.getInstance().addToggleListener("hhdriver_page_omega_control") {
            updatePageOmegaControl(it)
        }
    }

    private fun updatePageOmegaControl(toggle: Toggle?) {
        // A null or disabled toggle stores false.
        if (toggle?.isEnabled() == true) {
            pageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL_KEY, true)
        } else {
            pageOmegaStorage.putBoolean(PAGE_OMEGA_CONTROL_KEY, false)
        }
    }

    val pageOmegaControl: Boolean
        get() = pageOmegaControlValue

}
