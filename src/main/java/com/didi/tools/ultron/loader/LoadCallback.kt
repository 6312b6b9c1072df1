package com.didi.tools.ultron.loader

/**
 * Told how loading a native library ended.
 */
interface LoadCallback {
    fun onSuccess()

    /**
     * Receives the throwable that ended the load.
     */
    fun onFailure(throwable: Throwable)
}
