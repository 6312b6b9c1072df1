/*
 * Passes bundle requests to BundleLoader with an empty version and the flag true; an empty name is
 * answered at once through the callback with the MissParams code, and nothing is loaded.
 */
package com.draberio.bundle.manager.core

import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.utils.result

class GetBundleProcessor {

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        if (bundleName.isEmpty()) {
            callback.result {
                code = GetBundleStatus.MissParams.code
                message = "bundleName是空"
            }
            return
        }
        BundleLoader.loadBundle(bundleName, "", true, callback)
    }

    fun getDRNBaseBundle(callback: (DRNBundleResult) -> Unit) {
        // The fixed name drn-base is never empty, so this path skips the empty-name check in
        // getBundle.
        BundleLoader.loadBundle("drn-base", "", true, callback)
    }
}
