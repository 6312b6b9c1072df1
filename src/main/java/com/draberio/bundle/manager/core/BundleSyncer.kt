package com.draberio.bundle.manager.core

/**
 * Checks each bundle held for a newer version.
 */
class BundleSyncer {
    suspend fun sync() {
        // Checks run one after another, each suspending; an empty cache checks nothing.
        BundleCache.bundles.keys.forEach {
            DRNUpdater.checkUpdateSingleBundle(it)
        }
    }
}
