package com.didi.drn.download.pkg.utils

import android.content.Context
import java.io.File

object FileUtils {

    /**
     * Decrypts the asset <assetDir><assetName> into <filesDir>/<destDir><destName>.
     */
    fun decrypt(context: Context, assetDir: String, assetName: String, destDir: String, destName: String): Boolean {
        // The copied cipher text sits beside the output as <destName>.src; finally deletes it on
        // success or failure.
        val temp = File(File(context.filesDir, destDir), "$destName.src")
        return try {
            temp.parentFile?.mkdirs()
            context.assets.open(assetDir + assetName).use { input ->
                temp.outputStream().use { input.copyTo(it) }
            }
            // decryptFile reads a File, which is why the asset stream is copied to disk first.
            CryptoUtils.decryptFile(temp, File(temp.parentFile, destName))
        } catch (e: Exception) {
            DownloadLog.error("asset decrypt failed: $e")
            false
        } finally {
            temp.delete()
        }
    }

    fun checkMD5(dir: String, fileName: String, md5: String): Boolean {
        // A null digest fails the check.
        val actual = MD5Utils.calculateMD5(File(dir, fileName)) ?: return false
        return actual.equals(md5, ignoreCase = true)
    }

    fun delete(path: String): Boolean {
        // Removes a folder with its contents; false if anything could not be removed.
        return File(path).deleteRecursively()
    }

    /**
     * The extension of the url's file, "zip" when it has none.
     */
    fun getSuffixName(url: String): String {
        val name = url.getFileNameFromUrl()
        val dot = name.lastIndexOf('.')
        // For example, a name app.jsbundle gives jsbundle, while app or app. gives zip.
        return if (dot < 0 || dot == name.length - 1) "zip" else name.substring(dot + 1)
    }
}
