package com.didichuxing.pkg.download.log

/**
 * The logger that the host hands the package downloader through [com.didichuxing.pkg.download.config.PkgDownloadProvider].
 */
interface Logger
