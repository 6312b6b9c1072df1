package com.draberio.bundle.manager.model

/**
 * One bundle version as the bundle server lists it.
 */
open class BundleInfo {
    /**
     * Fields absent from an answer keep these defaults: empty strings and size 0.
     */
    var name = ""
    var version = ""
    var url = ""
    var md5 = ""
    var path = ""
    var size = 0L
}
