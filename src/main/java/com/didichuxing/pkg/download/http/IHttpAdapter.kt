package com.didichuxing.pkg.download.http

/**
 * The HTTP client that the host hands the package downloader through [com.didichuxing.pkg.download.config.PkgDownloadProvider].
 */
interface IHttpAdapter
