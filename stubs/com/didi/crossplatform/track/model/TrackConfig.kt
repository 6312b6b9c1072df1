// Stand-in for the cross-platform tracking SDK's TrackConfig (platform SDK stand-in): the fields
// every event of one page carries.
package com.didi.crossplatform.track.model

class TrackConfig {
    var projectName = ""
    var sdkName = ""
    var sdkVersion = ""
    var framework = ""
    var frameworkVersion = ""
    var pageUrl = ""
    var bundleName = ""
    var bundleVersion = ""

    fun parseMap(): MutableMap<String, String> = mutableMapOf(
        "project_name" to projectName, "sdk_name" to sdkName, "sdk_version" to sdkVersion,
        "framework" to framework, "framework_version" to frameworkVersion, "page_url" to pageUrl,
        "bundle_name" to bundleName, "bundle_version" to bundleVersion
    )
}
