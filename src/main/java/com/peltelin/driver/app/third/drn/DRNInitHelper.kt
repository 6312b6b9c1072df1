/*
 * Sets up the DRN SDK from an Application. DriverDRNApollo is initialized first, then DrnManager
 * gets a config whose network options use the app context and shared request parameters.
 */
package com.peltelin.driver.app.third.drn

import android.app.Application

import com.didi.sdk.business.api.AppContextProvider
import com.didi.sdk.business.api.DrnConfig
import com.didi.sdk.business.api.DrnManager
import com.didi.sdk.foundation.drn.core.DriverDRNApollo
import com.didi.sdk.foundation.net.NetContext
import com.peltelin.driver.app.third.net.NetConfig

/**
 * Helper class to initialize the DRN SDK.
 */
object DRNInitHelper {

    @JvmStatic
    fun init(app: Application) {
        DriverDRNApollo.init()
        DrnManager.getInstance().init(
            DrnConfig.Builder().apply {
                // Network settings: request context, raw service data and common request params
                setNetOptions(
                    DrnConfig.NetOptions.Builder().apply {
                        context(NetContext.from(AppContextProvider.getInstance().getContext()))
                        // The lambda returns an empty map, so no raw service data is supplied.
                        serviceRawData { mapOf<String, Any?>() }
                        // Common params come from NetConfig.commonParams with its flag set to
                        // true.
                        netCommonParams { NetConfig.commonParams(true) }
                    }.build()
                )
            }.build(app)
        )
    }
}
