package com.draberio.bundle.manager.model

/**
 * The answer of a single-bundle query: the version to use.
 */
class SingleBundle : BundleInfo()
