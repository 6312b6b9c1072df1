/*
 * Verifies the downloaded zip in tempPath against the bundle's expected md5 using
 * FileUtils.checkMD5. On a match the request passes to the next link, whose result is returned as
 * is. Otherwise an MD5CheckFailed result is built with the bundle url in its message.
 */
package com.didi.drn.download.pkg.impl

import com.didi.drn.download.pkg.BundleDownloadState
import com.didi.drn.download.pkg.base.AbsDownloadChain
import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest
import com.didi.drn.download.pkg.utils.FileUtils
import com.didi.drn.download.pkg.utils.DownloadLog

/**
 *  下载包检验md5责任链
 */
class CheckMD5Chain : AbsDownloadChain() {

    override suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult {
        // MD5 校验
        val isCheckMD5Success = FileUtils.checkMD5(
            chainRequest.tempPath, chainRequest.zipFileName,
            chainRequest.bundle.md5
        )
        DownloadLog.logger.info("isCheckMD5Success = " + isCheckMD5Success + ", url = " + chainRequest.bundle.url)
        // A later link's failure is returned under its own state, not reported as an MD5 failure.
        if (isCheckMD5Success) {
            // md5 检验成功，继续下一个责任链
            nextChain()?.let { nextChain ->
                return nextChain.handle(chainRequest)
            }
        }
        // md5 检验失败或没有下一个责任链，返回错误
        return buildResult {
            setState(BundleDownloadState.MD5CheckFailed.state())
            setMessage("MD5验证失败, url = " + chainRequest.bundle.url)
        }
    }

}
