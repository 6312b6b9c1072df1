package com.peltelin.driver.app.third.bridge

import android.app.Application
import com.didi.sdk.business.api.ApiLogger

/**
 * Sets up the bridge between the app's web pages and its own code (H5 bridge).
 */
object BridgeInitializer {

    @JvmStatic
    fun init(app: Application) {
        ApiLogger.getInstance().info("BridgeInitializer", "init " + app.packageName)
    }
}
