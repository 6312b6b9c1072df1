package com.didi.drn.download.pkg.impl

import android.os.SystemClock
import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.BundleDownloader
import com.didi.drn.download.pkg.PackagePaths
import com.didi.drn.download.pkg.chain.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.UrlUtils
import com.didi.drn.download.pkg.utils.trackDownload
import java.io.File

class DownloadChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult? {
        // Any blank bundleName, downloadUrl or md5 stops here before any disk or network work.
        if (chainRequest.bundle.bundleName.isEmpty()
            || chainRequest.bundle.downloadUrl.isEmpty()
            || chainRequest.bundle.md5.isEmpty()
        ) {
            return buildResult {
                state = BundleDownloadState.MissParams.code
                message = "bundleName，downloadUrl，md5等参数缺失"
            }
        } else {
            val context = chainRequest.context
            if (context != null) {
                val tempPath = PackagePaths.getRootPath(context) + "/temp"
                val tempDir = File(tempPath)
                if (!tempDir.exists()) {
                    tempDir.mkdirs()
                }
                val suffixName = FileUtils.getSuffixName(chainRequest.bundle.downloadUrl)
                DownloadLog.info("suffixName = $suffixName")
                val zipFileName = chainRequest.bundle.bundleName + "@" +
                        chainRequest.bundle.version + "_" + UrlUtils.incrementCounter() +
                        "." + suffixName
                // Uptime start time passed to trackDownload.
                val start = SystemClock.uptimeMillis()
                val downloadFile =
                    BundleDownloader.downloadFile(
                        chainRequest.bundle.downloadUrl,
                        tempPath, zipFileName
                    )
                trackDownload(downloadFile, start)
                DownloadLog.info("downloadFile = $downloadFile, url = " + chainRequest.bundle.downloadUrl)
                // Later steps take the root and temp paths, file name and suffix from the request,
                // so these must be set before next runs.
                chainRequest.destinationPath = PackagePaths.getRootPath(context)
                chainRequest.tempPath = tempPath
                chainRequest.zipFileName = zipFileName
                chainRequest.suffixName = suffixName
                // Hands the downloaded archive to the next step. The temp file is deleted only
                // after that step returns, because it reads the file from the temp path.
                if (downloadFile && next != null) {
                    val result = next!!.handle(chainRequest)
                    deleteFile(chainRequest)
                    return result
                }
            }
            // Also reached when context is null or the download or next step is missing. The
            // request's temp fields are only set once a download was tried; otherwise the path
            // built here comes from whatever the request already held.
            deleteFile(chainRequest)
            DownloadLog.error("DownloadError, 下载失败, url = " + chainRequest.bundle.downloadUrl)
            return buildResult {
                state = BundleDownloadState.DownloadFailed.code
                message = "下载失败, url = " + chainRequest.bundle.downloadUrl
            }
        }
    }

    private fun deleteFile(chainRequest: ChainRequest) {
        FileUtils.delete(chainRequest.tempPath + "/" + chainRequest.zipFileName)
    }
}
