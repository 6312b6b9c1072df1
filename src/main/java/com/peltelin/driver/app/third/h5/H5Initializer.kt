package com.peltelin.driver.app.third.h5

import android.app.Application
import com.didi.onehybrid.FusionEngine
import com.peltelin.driver.app.third.hybrid.HybridInitHelper

/**
 * Sets up the app's web pages (H5): the hybrid engine and its WebView pool, and the services the
 * pages use.
 */
object H5Initializer {

    @JvmStatic
    fun init(app: Application) {
        // The engine and its WebView pool come before the services the pages use.
        FusionEngine.init(app)
        HybridInitHelper.init()
    }
}
