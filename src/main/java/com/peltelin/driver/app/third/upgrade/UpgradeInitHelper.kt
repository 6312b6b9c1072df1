package com.peltelin.driver.app.third.upgrade

import android.app.Application

import com.didi.sdk.business.api.UpgradeConfigProvider
import com.didi.sdk.business.api.UpgradeManager
import com.didi.sdk.business.api.upgrade.SimpleUpgradeConfigAdapter

/**
 * Registers the upgrade configuration with the upgrade SDK.
 */
object UpgradeInitHelper {

    // Host used by the fallback upgrade config.
    const val API_HOST = "https://apm.service.example"

    @JvmStatic
    fun init(app: Application) {
        val init = UpgradeConfigProvider.getInstance()
            .createConfig(app)
        // A non-null config from the provider always takes precedence, and the fallback is never
        // built.
        if (init != null) {
            UpgradeManager.getInstance().init(init)
            return
        }
        // No config provided; fall back to a minimal config that only supplies the host.
        UpgradeManager.getInstance().init(UpgradeConfigImpl())
    }

    /**
     * Supplies only the host; every other value comes from the adapter's defaults.
     */
    private class UpgradeConfigImpl : SimpleUpgradeConfigAdapter() {
        override fun getHost(): String = API_HOST
    }
}
