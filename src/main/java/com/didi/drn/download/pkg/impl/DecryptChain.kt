/*
 * Decrypts the downloaded zip into a sibling file in tempPath and passes the request down the
 * chain. The decrypted file exists only while the later links run, and is deleted once the next
 * link's handle returns. A decryption failure ends the chain with a DecryptFailed result.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.CryptoUtils
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.DownloadLog
import java.io.File

/**
 * 下载包解密责任链
 */
class DecryptChain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        val srcFile =
            File(chainRequest.tempPath + "/" + chainRequest.zipFileName)
        // For example, zipFileName "bundle.zip" gives "aes_bundle.zip" in the same tempPath.
        val destFileName =
            "aes_" + chainRequest.zipFileName
        val destFilePath =
            chainRequest.tempPath + "/" + destFileName
        val destFile = File(destFilePath)
        // 解密
        val isAesSuccess =
            CryptoUtils.decryptFile(srcFile, destFile)
        DownloadLog.logger.info("aes解密 " + isAesSuccess + ", url = " + chainRequest.bundle.url)
        if (isAesSuccess) {
            // Only fileName points at the decrypted output, and zipFileName still names the
            // encrypted source.
            chainRequest.fileName = destFileName
            // 解密成功，继续下一个责任链
            nextChain()?.let { nextChain ->
                val chainResult = nextChain.handle(chainRequest)
                // Runs whatever state the result carries, but is skipped if handle throws.
                FileUtils.delete(destFilePath)
                return chainResult
            }
        }
        // 解密失败或没有下一个责任链，返回错误
        return buildResult {
            setState(BundleDownloadState.DecryptFailed.state())
            setMessage("解密失败， downloadURL=" + chainRequest.bundle.url)
        }
    }

}
