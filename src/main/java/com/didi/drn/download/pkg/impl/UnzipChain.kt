/*
 * Unpacks a downloaded bundle archive from the temp directory as one handler in a chain of
 * download steps. If unpacking fails, it ends the chain with an UnzipFailed result. If it
 * succeeds, it passes the same request on to the next handler, or reports Success when no handler
 * follows.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.unzip

class UnzipChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val bundleName = chainRequest.bundle.name
        // Output goes to <root>/<name>/<version>/, so each version unpacks into its own
        // directory and versions never overwrite each other.
        val unzipPath =
            chainRequest.destinationPath + "/" + bundleName + "/" + chainRequest.bundle.version + "/"
        // The archive is read from tempPath joined with fileName, so the file must already be
        // there when this handler runs.
        val aesZipFilePath = chainRequest.tempPath + "/" + chainRequest.fileName
        DownloadLog.logger.info("aesZipFilePath = $aesZipFilePath")
        val isUnzipSuccess = unzip(aesZipFilePath, unzipPath)
        DownloadLog.logger.info("isUnzipSuccess = $isUnzipSuccess, bundleName = $bundleName")
        // Returning here means no later handler runs after a failed unzip.
        if (!isUnzipSuccess) {
            DownloadLog.logger.error("解压失败，bundleName = $bundleName, url = ${chainRequest.bundle.url}")
            return buildResult {
                setState(BundleDownloadState.UnzipFailed.create())
                setMessage("zip解压失败, bundleName = $bundleName, url = ${chainRequest.bundle.url}")
            }
        }
        val nextChain = nextChain()
        // A null nextChain() makes this the last handler, so the elvis builds Success; otherwise
        // the next handler's result is returned unchanged.
        return nextChain?.handle(chainRequest) ?: buildResult {
            setState(BundleDownloadState.Success.create())
            setMessage("bundle下载并解压成功, bundleName = $bundleName, url = ${chainRequest.bundle.url}")
        }
    }

}
