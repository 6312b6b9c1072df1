package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult
import com.didi.drn.download.pkg.model.ChainRequest

/**
 * 下载链
 */
interface IBundleDownloadChain {

    /**
     * 设置后一个 chain
     *
     * @param chain 后一个链
     * @return 后面的链
     */
    fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain

    /**
     * 获取后一个链条
     *
     * @return 后面的链
     */
    fun getNext(): IBundleDownloadChain?

    /**
     * 用于处理向下传递的数据
     */
    suspend fun handle(chainRequest: ChainRequest): BundleDownloadResult
}
