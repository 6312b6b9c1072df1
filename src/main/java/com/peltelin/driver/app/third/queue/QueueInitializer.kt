package com.peltelin.driver.app.third.queue

import android.app.Application
import com.didi.sdk.business.api.ApiLogger

/**
 * Sets up the driver's order queue.
 */
object QueueInitializer {

    @JvmStatic
    fun init(app: Application) {
        // Only logs the package name; nothing else is set up here.
        ApiLogger.getInstance().info("QueueInitializer", "init " + app.packageName)
    }
}
