/*
 * Copies a BundleInfo into a new DownloadModel, and lets a result callback receive a
 * DRNBundleResult filled in by a builder lambda.
 */
package com.draberio.bundle.manager.utils

import com.didi.drn.download.pkg.model.DownloadModel
import com.draberio.bundle.manager.model.BundleInfo
import com.draberio.bundle.manager.model.DRNBundleResult

/**
 * 版本实体转换
 */
internal fun BundleInfo.transToDownloadModel(): DownloadModel {
    return DownloadModel().also {
        it.name = name
        it.version = version
        it.url = url
        it.md5 = md5
        it.path = path
        it.size = size
    }
}

/**
 * 返回结果实体转换
 */
internal fun ((DRNBundleResult) -> Unit).result(
    result: DRNBundleResult.() -> Unit
) {
    val drnResult = DRNBundleResult().also {
        result(it)
    }
    // The builder runs first, so the callback receives the filled result.
    this.invoke(drnResult)
}
