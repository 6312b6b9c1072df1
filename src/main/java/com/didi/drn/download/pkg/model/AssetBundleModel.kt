package com.didi.drn.download.pkg.model

/**
 * A bundle shipped in assets/DRNBundles/ as <name>@<version>.zip.
 */
class AssetBundleModel {
    var name = ""
    var version = ""
    var fileName = ""
}
