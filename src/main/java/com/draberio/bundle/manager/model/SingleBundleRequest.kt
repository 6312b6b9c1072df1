package com.draberio.bundle.manager.model

/**
 * The body of a single-bundle query; an empty version asks for the newest.
 */
class SingleBundleRequest {
    var name = ""
    /**
     * Empty by default, so an unset request asks for the newest version.
     */
    var version = ""
    var appId = ""
    var appVersion = ""
    var deviceId = ""
    var userId = ""
    var channel = ""
    var platform = ""
    var osVersion = ""
}
