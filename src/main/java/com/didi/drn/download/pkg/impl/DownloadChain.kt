/*
 * Downloads a bundle archive into a temp folder under the bundles path and passes the request, now
 * carrying the destination, temp path, file name and suffix, to the next handler. Once that
 * handler returns, its result is passed back unchanged and the temp file is deleted. A null
 * context, a failed download or a missing next handler all give a DownloadFailed result.
 */
package com.didi.drn.download.pkg.impl

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.BundleDownloadManager
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.BundleUtils
import com.didi.drn.download.pkg.utils.incrementCounter
import com.didi.drn.download.pkg.utils.trackBundleManagerDownload
import java.io.File

class DownloadChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        // Any blank name, url or md5 stops here before any disk or network work.
        if (chainRequest.bundle.name.isEmpty()
            || chainRequest.bundle.url.isEmpty()
            || chainRequest.bundle.md5.isEmpty()
        ) {
            return buildResult {
                state = BundleDownloadState.MissParams.code
                message = "bundleName，downloadUrl，md5等参数缺失"
            }
        } else {
            val context = chainRequest.context
            if (context != null) {
                val tempPath = BundleUtils.getDRNBundlesPath(context) + "/temp"
                val tempDir = File(tempPath)
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                val suffixName = FileUtils.getSuffixName(chainRequest.bundle.url)
                DownloadLog.info("suffixName = $suffixName")
                val zipFileName = chainRequest.bundle.name + "@" +
                        chainRequest.bundle.version + "_" + incrementCounter() +
                        "." + suffixName
                // Uptime start time passed to trackBundleManagerDownload.
                val start = SystemClock.uptimeMillis()
                val downloadFile =
                    BundleDownloadManager.downloadFile(
                        chainRequest.bundle.url,
                        tempPath, zipFileName
                    )
                trackBundleManagerDownload(downloadFile, start)
                DownloadLog.info("downloadFile = $downloadFile, url = " + chainRequest.bundle.url)
                // These fields must be set before the next handler runs, and deleteFile builds its
                // path from tempPath and zipFileName.
                chainRequest.destinationPath = BundleUtils.getDRNBundlesPath(context)
                chainRequest.tempPath = tempPath
                chainRequest.zipFileName = zipFileName
                chainRequest.suffixName = suffixName
                if (downloadFile && nextChain != null) {
                    val result = nextChain!!.handle(chainRequest)
                    // The delete waits until the next handler has returned, because that handler
                    // is given the temp file's location.
                    deleteFile(chainRequest)
                    return result
                }
            }
            // With a null context this call never set tempPath or zipFileName, so the delete uses
            // whatever values the request already held.
            deleteFile(chainRequest)
            DownloadLog.error("DownloadError, 下载失败, url = " + chainRequest.bundle.url)
            return buildResult {
                state = BundleDownloadState.DownloadFailed.code
                message = "下载失败, url = " + chainRequest.bundle.url
            }
        }
    }

    /**
     * The path is tempPath, "/", then zipFileName, the same layout used to save the download.
     */
    private fun deleteFile(chainRequest: ChainRequest) {
        FileUtils.delete(chainRequest.tempPath + "/" + chainRequest.zipFileName)
    }
}
