// Stand-in for the cross-platform tracking SDK's TrackModel (platform SDK stand-in): the common
// fields of a module's events.
package com.didi.crossplatform.track.model

class TrackModel {
    var appId = ""
    var platform = ""
    var group = ""
    var engine = ""
    var extra = ""
    var pageUrl = ""
    var moduleName: String? = ""
    var moduleVersion: String? = ""
    var sdkVersion = ""
    var resource: String? = ""

    fun parseMap(): MutableMap<String, String> = mutableMapOf(
        "app_id" to appId, "platform" to platform, "group" to group, "engine" to engine,
        "extra" to extra, "page_url" to pageUrl, "module_name" to (moduleName ?: ""), "module_version" to (moduleVersion ?: ""),
        "sdk_version" to sdkVersion, "resource" to (resource ?: "")
    )
}
