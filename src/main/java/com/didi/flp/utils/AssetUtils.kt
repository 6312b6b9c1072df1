package com.didi.flp.utils

import android.content.Context
import java.io.File

/**
 * Copies an asset folder, with its sub-folders, to a directory on disk.
 */
object AssetUtils {
    @JvmStatic
    fun copyAssets(context: Context, assetDir: String, destDir: String) {
        // Only a null list skips making destDir; an empty list still makes it.
        val names = context.assets.list(assetDir) ?: return
        File(destDir).mkdirs()
        for (name in names) {
            val assetPath = "$assetDir/$name"
            val dest = File(destDir, name)
            val children = context.assets.list(assetPath)
            // assets.list gives no entries for a file, so no entries means the asset is copied as
            // a file.
            if (!children.isNullOrEmpty()) {
                copyAssets(context, assetPath, dest.absolutePath)
            } else {
                context.assets.open(assetPath).use { input ->
                    dest.outputStream().use { input.copyTo(it) }
                }
            }
        }
    }
}
