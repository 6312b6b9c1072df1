package com.didi.drn.download.pkg.utils

import java.io.File
import java.util.zip.ZipFile

/**
 * Unpacks the zip at zipPath into destPath.
 */
fun unzip(zipPath: String, destPath: String): Boolean {
    return try {
        // Entries are written in order, so a failure keeps the ones already written.
        ZipFile(zipPath).use { zip ->
            for (entry in zip.entries()) {
                val out = File(destPath, entry.name)
                if (entry.isDirectory) {
                    out.mkdirs()
                } else {
                    // A file entry may come before its folder entry, so its parents are made here.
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
