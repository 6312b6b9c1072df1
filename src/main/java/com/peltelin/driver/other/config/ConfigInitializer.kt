package com.peltelin.driver.other.config

import com.peltelin.driver.app.DriverApplication

/**
 * Sets up the app's configuration at start: toggles, toasts and the location settings.
 */
class ConfigInitializer private constructor() {

    fun init() {
        val app = DriverApplication.getInstance()
    }

    companion object {
        @JvmField
        val instance = ConfigInitializer()

        @JvmStatic
        fun getInstance() = instance
    }
}
