package com.peltelin.driver.app.third.deferred

import android.app.Application

/**
 * Set-up that can wait: it runs on a background thread after the start.
 */
object DeferredInitializer {

    @JvmStatic
    fun init(app: Application) {
    }
}
