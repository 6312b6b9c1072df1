/*
 * Holds small helpers shared across the download package. The URL extensions parse the string with
 * java.net.URL, so malformed input throws MalformedURLException to the caller.
 */
package com.didi.drn.download.pkg.utils

import com.didi.drn.download.pkg.model.BundleDownloadResult
import java.net.URL
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineExceptionHandler

val exceptionHandler = CoroutineExceptionHandler { coroutineContext, throwable ->
    throwable.printStackTrace()
    DownloadLog.d("--> throwable = $throwable")
}

/**
 * Shared across the whole process; incrementAndGet gives each call a distinct, rising value, even
 * across threads.
 */
internal val counter = AtomicInteger(0)

internal fun incrementCounter(): Int {
    return counter.incrementAndGet()
}

// 先用 result 填充一个新的下载结果，再回调给接收者
internal fun ((result: BundleDownloadResult?) -> Unit).result(result: BundleDownloadResult.() -> Unit) {
    val downloadResult = BundleDownloadResult()
    result(downloadResult)
    invoke(downloadResult)
}

internal fun String.baseUrl(): String {
    val url = URL(this)
    return "${url.protocol}://${url.host}"
}

internal fun String.path(): String {
    val url = URL(this)
    return url.path
}

internal fun String.getFileNameFromUrl(): String {

    val url = URL(this)
    val path = url.path
    return path.substring(path.lastIndexOf('/') + 1)
}
