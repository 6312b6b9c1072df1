package com.peltelin.driver.other.config

import com.peltelin.driver.app.DriverApplication
import com.peltelin.driver.app.third.apollo.ApolloInitHelper
import com.peltelin.driver.app.third.location.LocationInitHelper
import com.peltelin.driver.app.third.net.NetConfig
import com.peltelin.driver.app.third.toast.ToastInitHelper

/**
 * Sets up the app's configuration at start: the net gateway, toggles, toasts and the location
 * settings.
 */
class ConfigInitializer private constructor() {

    /**
     * No guard against a second call: each call runs every helper again.
     */
    fun init() {
        val app = DriverApplication.getInstance()
        NetConfig.init()
        ApolloInitHelper.init(app)
        ToastInitHelper.init(app)
        LocationInitHelper.init(app)
    }

    companion object {
        @JvmField
        val instance = ConfigInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
