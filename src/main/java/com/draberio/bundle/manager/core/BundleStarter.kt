package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.utils.BundleLogger
import com.draberio.bundle.manager.utils.isAllowBundleManagerInit

/**
 * First step of the bundle manager: reads the bundles held and unpacks the preinstalled ones.
 */
object BundleStarter {
    suspend fun start() {
        // When init is switched off, neither the cache nor the preinstalled bundles are touched.
        if (!isAllowBundleManagerInit()) {
            BundleLogger.info("bundle manager init is switched off")
            return
        }
        BundleCache.refresh()
        AssetBundleProcessor().handle()
    }
}
