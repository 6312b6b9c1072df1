package com.peltelin.driver.app.third.deferred

import android.app.Application
import com.peltelin.driver.app.third.safetygod.SafetyGodInitHelper

/**
 * Set-up that can wait: it runs on a background thread after the start.
 */
object DeferredInitializer {

    @JvmStatic
    fun init(app: Application) {
        // Runs off the main thread, so SafetyGodInitHelper.init must not touch UI.
        SafetyGodInitHelper.init(app)
    }
}
