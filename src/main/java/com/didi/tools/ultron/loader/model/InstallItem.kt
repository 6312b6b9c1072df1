package com.didi.tools.ultron.loader.model

import java.io.File

/**
 * A native library `lib<libName>.so` and where it comes from: a zip or APK holding
 * `lib/<abi>/lib<libName>.so`, or else a URL of such a zip.
 */
class InstallItem(val libName: String, val source: File? = null, val url: String = "") {
    /**
     * Prints libName only, so source paths and urls stay out of log lines.
     */
    override fun toString(): String = "InstallItem($libName)"
}
