package com.draberio.bundle.manager.model

/**
 * The batch answer for one bundle: the recommended version and the versions to keep locally.
 */
class BatchBundleDetail {
    /**
     * Both stay null when absent from the answer; readers must check.
     */
    var recommend: BundleInfo? = null
    var localBundleList: List<BundleInfo>? = null
}
