/*
 * Links chains in the order they are added while keeping only the head; build returns that head,
 * or throws if nothing was added.
 */
package com.didi.drn.download.pkg.base

/**
 * 下载链构建器.
 */
class DownloadChainBuilder {

    private var firstChain: IBundleDownloadChain? = null

    fun addChain(chain: IBundleDownloadChain): DownloadChainBuilder {
        // 设置第一个链
        if (firstChain == null) {
            firstChain = chain
        } else {
            var currentChain: IBundleDownloadChain? = firstChain
            // 找到链条的最后一环
            while (currentChain?.getNext() != null) {
                currentChain = currentChain?.getNext()
            }
            currentChain?.setNext(chain)
        }
        return this
    }

    fun build() = firstChain ?: throw IllegalStateException("没有下载链.")

}
