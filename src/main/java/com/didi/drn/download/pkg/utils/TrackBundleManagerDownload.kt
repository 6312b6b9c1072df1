/*
 * Sends one bundle-download performance event with its success flag and elapsed time.
 */
package com.didi.drn.download.pkg.utils

import android.os.SystemClock

/**
 * 检查bundle包下载性能
 */
fun trackBundleManagerDownload(success: Boolean, startTime: Long) {
    // Elapsed time is uptimeMillis minus startTime, so callers must take startTime from
    // SystemClock.uptimeMillis.
    BundleTrackProvider.getTrackConfig().track(
        BundleTrackProvider.changeEngineModel(
            "drn_bundle_download",
            "bundle管理下载性能",
            success,
            "end",
            SystemClock.uptimeMillis().minus(startTime)
        )
    )
}
