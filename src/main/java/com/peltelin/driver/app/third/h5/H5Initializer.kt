package com.peltelin.driver.app.third.h5

import android.app.Application
import com.didi.onehybrid.FusionEngine

/**
 * Sets up the app's web pages (H5): the hybrid engine and its WebView pool.
 */
object H5Initializer {

    @JvmStatic
    fun init(app: Application) {
        FusionEngine.init(app)
    }
}
