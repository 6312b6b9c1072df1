package com.draberio.bundle.manager.model

/**
 * What getBundle answers: a GetBundleStatus code, a message, and the bundle's folder on success.
 */
class DRNBundleResult {
    /**
     * A GetBundleStatus code; 0 is Success, which is also the value before anything sets it.
     */
    var code = 0
    var message = ""
    var name = ""
    var version = ""
    var path = ""

    override fun toString() = "DRNBundleResult(code=$code, message=$message, name=$name, version=$version, path=$path)"
}
