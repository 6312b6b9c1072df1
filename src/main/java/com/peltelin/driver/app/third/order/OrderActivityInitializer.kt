package com.peltelin.driver.app.third.order

import android.app.Application
import com.didi.sdk.business.api.ApiLogger

/**
 * Sets up the driver's order activities.
 */
object OrderActivityInitializer {

    @JvmStatic
    fun init(app: Application) {
        // Only logs the package name; nothing else is set up here.
        ApiLogger.getInstance().info("OrderActivityInitializer", "init " + app.packageName)
    }
}
