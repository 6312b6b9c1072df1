/*
 * Holds the application context and its cache directories in process-wide fields, so code without
 * a Context can reach them. setApplicationContext must run first; until then every getter returns
 * null.
 */
package com.didichuxing.bigdata.dp.locsdk.common.cache

import android.content.Context
import com.didichuxing.bigdata.dp.locsdk.common.log.MPermissionManager
import java.io.File

object DAppContextCache {

    private var applicationContext: Context? = null

    private var cacheDir: File? = null

    private var externalCacheDir: File? = null

    fun setApplicationContext(context: Context) {
        // Keeps the application context rather than the passed one, so a passed Activity is not
        // retained.
        applicationContext = context.applicationContext
        cacheDir = context.cacheDir
        // Android may return null here when external storage is unavailable.
        externalCacheDir = context.externalCacheDir
        MPermissionManager.getInstance().setContext(context)
    }

    fun getApplicationContext(): Context? {
        return applicationContext
    }

    fun getCacheDir(): File? {
        return cacheDir
    }

    fun getExternalCacheDir(): File? {
        return externalCacheDir
    }

    /**
     * Resolved from the stored context on each call rather than cached.
     */
    fun getExternalFilesDir(type: String?):File? {
        return applicationContext?.getExternalFilesDir(type)
    }

}
