package com.draberio.bundle.manager.core

/**
 * The codes of DRNBundleResult.
 */
enum class GetBundleStatus(val code: Int) {
    /**
     * Callers read code as a number, so keep each value fixed.
     */
    Success(0),
    MissParams(1),
    FetchFailed(2),
    DownloadFailed(3)
}
