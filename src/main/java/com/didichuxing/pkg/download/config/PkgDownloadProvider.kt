/*
 * Declares what the host app must supply: a token, a logger, city and environment strings, an HTTP
 * adapter, the Application and the update host.
 */
package com.didichuxing.pkg.download.config

import android.app.Application

import com.didichuxing.foundation.spi.annotation.ServiceProviderInterface
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger

/**
 * 初始化依赖
 */
@ServiceProviderInterface
interface PkgDownloadProvider {

    fun getToken(): String

    fun getLogger(): Logger

    fun getCityId(): String

    fun getXenv() : String

    fun getHttpAdapter(): IHttpAdapter

    fun getApplication(): Application

    fun getUpdateHost(): String

    /**
     * Nullable, so an implementation may return null instead of a number.
     */
    fun pollInterval() : Int?
}
