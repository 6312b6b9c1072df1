package com.didi.drn.download.pkg.model

import android.content.Context

/**
 * What the download steps hand on: the bundle, and where each step left its file.
 */
class ChainRequest {
    var context: Context? = null
    var downloadModel = DownloadModel()
    /**
     * When true the file comes from assets under zipName instead of a download.
     */
    var isAssetBundle = false

    /** The asset file name of a preinstalled bundle. */
    var zipName = ""

    /** The temp folder, the downloaded file in it, and the decrypted file that unpacks. */
    var tempPath = ""
    var zipFileName = ""
    var fileName = ""
    var suffixName = ""

    /** The bundle root, under which the bundle unpacks into <name>/<version>/. */
    var destinationPath = ""

    /**
     * A getter for downloadModel, so replacing downloadModel changes bundle too.
     */
    val bundle: DownloadModel
        get() = downloadModel
}
