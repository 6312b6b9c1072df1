package com.draberio.bundle.manager.model

/**
 * The body of a batch query; bundleList is the JSON of the bundles the app holds.
 */
open class BundleRequest {
    var appId = ""
    var appVersion = ""
    var deviceId = ""
    var userId = ""
    var channel = ""
    var platform = ""
    var osVersion = ""
    /**
     * Holds JSON text, so the whole request carries it as one string field.
     */
    var bundleList = ""
}
