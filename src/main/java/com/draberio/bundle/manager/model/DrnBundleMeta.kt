package com.draberio.bundle.manager.model

/**
 * A bundle the app holds, as sent in a batch query.
 */
class DrnBundleMeta(val name: String, val version: String)
