package com.didi.sdk.business.api

import android.app.Application
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * A plug-in that gives the upgrade check its own config; without one (null) the app's default
 * applies.
 */
interface UpgradeConfigProvider {

    fun createConfig(app: Application): UpgradeConfig?

    companion object {
        // The fallback, so getInstance never returns null and callers need no check.
        private object None : UpgradeConfigProvider {
            override fun createConfig(app: Application): UpgradeConfig? = null
        }

        /** The registered provider, else one that gives no config. */
        @JvmStatic
        fun getInstance(): UpgradeConfigProvider = ServiceLoader.load(UpgradeConfigProvider::class.java).get() ?: None
    }
}
