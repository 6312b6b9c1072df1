package com.didi.drn.download.pkg.utils

import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks the zip at zipPath into destPath.
 */
fun unzip(zipPath: String, destPath: String): Boolean {
    return try {
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries()) {
                val out = File(destPath, entry.name)
                val destDir = File(destPath).canonicalPath
                val outPath = out.canonicalPath
                if (outPath != destDir && !outPath.startsWith(destDir + File.separator)) {
                    throw IllegalStateException("zip entry outside destination: ${entry.name}")
                }
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    out.parentFile?.mkdirs()
                    zip.getInputStream(entry).use { input -> out.outputStream().use { input.copyTo(it) } }
                }
            }
        }
        true
    } catch (e: Exception) {
        DownloadLog.error("unzip failed: $e")
        false
    }
}
