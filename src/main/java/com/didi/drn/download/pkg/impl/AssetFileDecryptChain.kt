/*
 * Decrypts a bundle zip taken from the app assets and hands the request on to the next chain,
 * pointed at the decrypted copy. If the context is missing, decryption fails or no next chain
 * exists, a DecryptFailed result is returned; otherwise the next chain's result is passed through
 * unchanged.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.BundleUtils
import com.didi.drn.download.pkg.utils.DownloadLog
import com.didi.drn.download.pkg.utils.FileUtils

/**
 * 从Asset中进行解密
 */
internal class AssetFileDecryptChain : AbsDownloadChain() {
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val ctx = chainRequest.context
        // Without a context no decryption is tried, and the request falls straight to the
        // DecryptFailed result.
        if (ctx != null) {
            // The prefix gives the decrypted copy its own name: a zipName of bundle.zip yields
            // aes_bundle.zip.
            val newZipName = "aes_" + chainRequest.zipName
            val result = FileUtils.decrypt(
                ctx, "DRNBundles/", chainRequest.zipName, "DRNBundles/temp/", newZipName
            )
            DownloadLog.info("asset, aes解密 ${result}, zipName = ${chainRequest.zipName}")
            if (result) {
                // Later chains read fileName, so from here on they work on the decrypted copy and
                // not on the original zip.
                chainRequest.fileName = newZipName
                // The decrypted copy waits in the temp folder; the bundle unpacks under the root.
                chainRequest.tempPath = BundleUtils.getDRNBundlesPath(ctx) + "/temp"
                chainRequest.destinationPath = BundleUtils.getDRNBundlesPath(ctx)
                val nextChain = this.nextChain()
                // If there is no next chain, the result is DecryptFailed even though decryption
                // succeeded.
                if (nextChain != null) {
                    val handleResult = nextChain.handle(chainRequest)
                    // The decrypted copy is deleted once the next chain returns.
                    FileUtils.delete(chainRequest.tempPath + "/" + chainRequest.fileName)
                    return handleResult
                }
            }
        }

        return buildResult {
            state = BundleDownloadState.DecryptFailed.code
            message = "assetBundle 解密失败， zipName=${chainRequest.zipName}"
        }
    }
}
