package com.peltelin.driver.app.third.apm

import android.app.Application
import com.peltelin.driver.app.third.log.LogInitHelper
import com.peltelin.driver.app.third.prism.PrismInitHelper
import com.peltelin.driver.app.third.upgrade.UpgradeInitHelper

/**
 * Sets up the app's monitoring: the logger first, so that the later steps can log.
 */
object ApmInitializer {

    @JvmStatic
    fun init(app: Application) {
        LogInitHelper.init(app)
        // Runs after LogInitHelper; moving it earlier could lose its log lines.
        UpgradeInitHelper.init(app)
        PrismInitHelper.init(app)
    }
}
