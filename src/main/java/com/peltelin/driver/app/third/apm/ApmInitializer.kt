package com.peltelin.driver.app.third.apm

import android.app.Application

/**
 * Sets up the app's monitoring: the logger first, so that the later steps can log.
 */
object ApmInitializer {

    @JvmStatic
    fun init(app: Application) {
    }
}
