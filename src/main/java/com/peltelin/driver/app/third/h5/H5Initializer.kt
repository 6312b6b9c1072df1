package com.peltelin.driver.app.third.h5

import android.app.Application

/**
 * Sets up the app's web pages (H5).
 */
object H5Initializer {

    @JvmStatic
    fun init(app: Application) {
    }
}
