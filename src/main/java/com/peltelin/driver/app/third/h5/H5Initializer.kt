package com.peltelin.driver.app.third.h5

import android.app.Application
import com.peltelin.driver.app.third.hybrid.HybridInitHelper

/**
 * Sets up the app's web pages (H5).
 */
object H5Initializer {

    @JvmStatic
    fun init(app: Application) {
        HybridInitHelper.init()
    }
}
