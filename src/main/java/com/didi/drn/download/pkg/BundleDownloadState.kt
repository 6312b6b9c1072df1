package com.didi.drn.download.pkg

/**
 * The result codes of the download steps; Success is 0, any other code names the failing step.
 */
enum class BundleDownloadState(val code: Int) {
    Success(0),
    MissParams(1),
    DownloadFailed(2),
    MD5CheckFailed(3),
    DecryptFailed(4),
    UnzipFailed(5);

    /**
     * state() and create() both return code, the value BundleDownloadResult.setState takes.
     */
    fun state() = code

    fun create() = code
}
