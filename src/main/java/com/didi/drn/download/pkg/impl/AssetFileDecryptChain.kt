package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.DownloadPaths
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
    /**
     * Returns DecryptFailed when context is null, when decryption returns false, or when no next
     * chain exists, even if decryption succeeded.
     */
    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val ctx = chainRequest.context
        if (ctx != null) {
            val newZipName = "aes_" + chainRequest.zipName
            val result = FileUtils.decrypt(
                ctx, "DRNBundles/", chainRequest.zipName, "DRNBundles/temp/", newZipName
            )
            DownloadLog.info("asset, aes解密 ${result}, zipName = ${chainRequest.zipName}")
            if (result) {
                // Later chains read the decrypted copy under its "aes_" prefixed name, not the
                // original asset.
                chainRequest.zipName = newZipName
                chainRequest.context?.let {
                    // bundleName and bundleDir are repointed at the download root so the next
                    // chain works in the temp copy.
                    chainRequest.bundleName = DownloadPaths.root(it) + "/temp/"
                    chainRequest.bundleDir = DownloadPaths.root(it)
                }
                val nextChain = this.nextChain()
                if (nextChain != null) {
                    val handleResult = nextChain.handle(chainRequest)
                    // Runs only after the next chain returns, on the path built from the values
                    // that chain left behind.
                    BundleUtils.checkPath(chainRequest.bundleDir + "/" + chainRequest.bundleName)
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
