package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File

object BundleUtils {
    /**
     * The bundle root, <filesDir>/DRNBundles: bundles unpack into <name>/<version>/ under it, and
     * downloads wait in temp/.
     */
    fun getDRNBundlesPath(context: Context): String {
        // This sits in app-private storage, so it is removed on uninstall or clear data.
        return File(context.filesDir, "DRNBundles").absolutePath
    }
}
