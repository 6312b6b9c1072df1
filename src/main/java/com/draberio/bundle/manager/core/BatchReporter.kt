package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DrnBundleMeta
import com.draberio.bundle.manager.utils.BundleLogger

/**
 * What a batch query sends (the newest version held of each bundle) and the report after its
 * downloads.
 */
object BatchReporter {
    fun getBatchRequestList(): List<DrnBundleMeta> {
        // One entry per bundle held, at its newest version. The cache has already dropped bundles
        // with no version folder.
        return BundleCache.bundles.keys.mapNotNull { name ->
            BundleCache.latestVersion(name)?.let { DrnBundleMeta(name, it) }
        }
    }

    fun report() {
        // Rereads the folders, so the log shows what the batch just unpacked.
        BundleCache.refresh()
        BundleLogger.info("batch download finished, bundles = ${BundleCache.bundles}")
    }
}
