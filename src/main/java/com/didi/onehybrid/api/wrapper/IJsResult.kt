package com.didi.onehybrid.api.wrapper

/**
 * Answers a JavaScript dialog.
 */
interface IJsResult : IOriginEntity {
    /**
     * The page waits on its dialog until one of these is called.
     */
    fun cancel()
    fun confirm()
}
