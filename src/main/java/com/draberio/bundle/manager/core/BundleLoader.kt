package com.draberio.bundle.manager.core

import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.DRNBundleManager
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.repo.BundleRepo
import com.draberio.bundle.manager.utils.BundleLogger
import com.draberio.bundle.manager.utils.result
import com.draberio.bundle.manager.utils.transToDownloadModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * Finds a bundle: from the bundles held, else from the bundle server.
 */
class BundleLoader {

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        GetBundleProcessor().getBundle(bundleName, callback)
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        GetBundleProcessor().getDRNBaseBundle(callback)
    }

    companion object {
        /**
         * With useCache, the newest version held answers at once; else (or when none is held) the
         * server names the version (bundleVersion, or its newest when empty), which is downloaded
         * unless already held.
         */
        fun loadBundle(bundleName: String, bundleVersion: String, useCache: Boolean, callback: (DRNBundleResult) -> Unit) {
            if (useCache) {
                // Any held version answers without asking the server, even when the server has a
                // newer one.
                BundleCache.latestVersion(bundleName)?.let {
                    callback.success(bundleName, it)
                    return
                }
            }
            // Runs on IO threads, so the callback is called from there, not from the caller's
            // thread.
            GlobalScope.launch(Dispatchers.IO + exceptionHandler) {
                // A transport error or a non-2xx answer fails the fetch as a null answer does.
                val response = runCatching { BundleRepo().requestSingleBundle(bundleName, bundleVersion) }.getOrNull()
                val info = response?.data
                // A nonzero code counts as failure even when data came back.
                if (response?.code != 0 || info == null) {
                    BundleLogger.warn("loadBundle, fetch failed, response = $response")
                    callback.result {
                        code = GetBundleStatus.FetchFailed.code
                        message = "fetch $bundleName failed"
                    }
                    return@launch
                }
                // Checks the name and version the server gave, which may differ from those asked
                // for, against the cache as last refreshed.
                if (!BundleCache.exists(info.name, info.version)) {
                    // await suspends this coroutine until the download ends.
                    val download = BundleDownloadManager.download(DRNBundleManager.context, info.transToDownloadModel()).await()
                    if (download.state != BundleDownloadState.Success.code) {
                        callback.result {
                            code = GetBundleStatus.DownloadFailed.code
                            message = download.message
                        }
                        return@launch
                    }
                    // Refreshed so that later exists and latestVersion calls see the new version.
                    BundleCache.refresh()
                }
                // Answers with the server's name and version, not the ones asked for.
                callback.success(info.name, info.version)
            }
        }

        private fun ((DRNBundleResult) -> Unit).success(bundleName: String, bundleVersion: String) {
            result {
                code = GetBundleStatus.Success.code
                name = bundleName
                version = bundleVersion
                // The path is built from the bundle root, name and version; it is not checked on
                // disk here.
                path = BundleCache.path(bundleName, bundleVersion)
            }
        }
    }
}
