package com.didi.onehybrid.api.wrapper

/**
 * Decides on a page's SSL error.
 */
interface ISslErrorHandler : IOriginEntity {
    /**
     * proceed loads the page despite the error, and cancel stops the load.
     */
    fun proceed()
    fun cancel()
}
