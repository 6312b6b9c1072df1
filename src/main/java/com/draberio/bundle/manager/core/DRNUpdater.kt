package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.utils.BundleLogger
import com.draberio.bundle.manager.repo.BundleRepo

object DRNUpdater {

    suspend fun checkUpdateSingleBundle(bundleName: String) {
        val fetchResponse = runCatching { BundleRepo().requestSingleBundle(bundleName, "") }.getOrNull()
        // A failed request, a null response and any nonzero code all end the check of this bundle
        // after logging; nothing is passed on, and the sync goes on to the next bundle.
        if (fetchResponse == null || fetchResponse.code != 0) {
            BundleLogger.warn("checkUpdateSingleBundle, fetch 接口response = null")
            return
        }
        (fetchResponse.data as BundleInfo?)?.also { bundleInfo ->
            BundleLoader.loadBundle(bundleInfo.name, bundleInfo.version, false) { result ->
                val log = "bundle异步更新结果，$result"
                BundleLogger.debug(log)
            }
        }
    }

}
