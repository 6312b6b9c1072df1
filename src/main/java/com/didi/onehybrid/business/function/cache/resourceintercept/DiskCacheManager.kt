package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resource.CacheWebResource
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.File
import java.security.MessageDigest

/**
 * Disk cache of web resources under the app's cache dir, one file per key (mime type, then data).
 */
object DiskCacheManager {

    /**
     * Null when no application is set yet, so get then misses and put does nothing.
     */
    private fun file(key: String): File? {
        val app = FusionEngine.getApplication() ?: return null
        // The 32-character MD5 hex of the key names the file, so any key gives a valid file name.
        val name = MessageDigest.getInstance("MD5").digest(key.toByteArray())
            .joinToString("") { "%02x".format(it) }
        return File(File(app.cacheDir, "fusion"), name)
    }

    fun get(key: String): ICacheWebResource? {
        val file = file(key)?.takeIf { it.exists() } ?: return null
        return try {
            DataInputStream(file.inputStream()).use {
                // Must read in put's order: the UTF mime type first, then every remaining byte as
                // data.
                val mimeType = it.readUTF()
                CacheWebResource(mimeType, it.readBytes())
            }
        } catch (e: Exception) {
            null
        }
    }

    fun put(key: String, resource: ICacheWebResource) {
        val file = file(key) ?: return
        // The fusion dir may not exist before the first put.
        file.parentFile?.mkdirs()
        DataOutputStream(file.outputStream()).use {
            it.writeUTF(resource.mimeType)
            it.write(resource.data)
        }
    }
}
