package com.draberio.bundle.manager.model

/**
 * The answer of a batch query.
 */
class BatchBundle {
    /**
     * Null when the answer lacks a list; readers must check for it.
     */
    var list: List<BatchBundleDetail>? = null
}
