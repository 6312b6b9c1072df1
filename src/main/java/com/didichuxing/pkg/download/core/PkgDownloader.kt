package com.didichuxing.pkg.download.core

import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.pkg.download.config.PkgDownloadProvider

/**
 * The offline-package downloader's link to its host: the [PkgDownloadProvider] registered by SPI.
 */
object PkgDownloader {

    /** The registered provider; throws when the host registered none. */
    fun getProvider(): PkgDownloadProvider =
        ServiceLoader.load(PkgDownloadProvider::class.java).get()
            ?: throw IllegalStateException("no PkgDownloadProvider registered")
}
