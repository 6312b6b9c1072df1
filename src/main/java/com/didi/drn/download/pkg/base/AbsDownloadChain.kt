/*
 * Base class for download chain links: one nextChain field backs setNext, getNext and nextChain,
 * and buildResult fills a new BundleDownloadResult through a receiver block.
 */
package com.didi.drn.download.pkg.base

import com.didi.drn.download.pkg.model.BundleDownloadResult

/**
 * 下载链抽象类.
 */
abstract class AbsDownloadChain: IBundleDownloadChain {

    /**
     * 下一环.
     */
    var nextChain: IBundleDownloadChain? = null

    /**
     * Returns the given link rather than this, so setNext calls can be chained to append links one
     * after another.
     */
    override fun setNext(chain: IBundleDownloadChain): IBundleDownloadChain {
        nextChain = chain
        return chain
    }

    override fun getNext(): IBundleDownloadChain? {
        return nextChain
    }

    fun nextChain() = nextChain

    fun buildResult(result: BundleDownloadResult.() -> Unit): BundleDownloadResult {
        val bundleDownloadResult = BundleDownloadResult()
        result.invoke(bundleDownloadResult)
        return bundleDownloadResult
    }
}
