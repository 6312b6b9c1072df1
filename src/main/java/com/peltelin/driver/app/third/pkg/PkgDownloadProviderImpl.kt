package com.peltelin.driver.app.third.pkg

import android.app.Application
import com.didi.sdk.business.api.AppConfig
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.LoginInfo
import com.didichuxing.foundation.spi.annotation.ServiceProvider
import com.didichuxing.pkg.download.config.PkgConstant
import com.didichuxing.pkg.download.config.PkgDownloadProvider
import com.didichuxing.pkg.download.http.IHttpAdapter
import com.didichuxing.pkg.download.log.Logger
import com.peltelin.driver.app.DriverApplication

/**
 * What the offline-package downloader reads from the app: the signed-in driver's token, the city,
 * and the environment (a debuggable build uses the debug update server) with its update host.
 */
@ServiceProvider(PkgDownloadProvider::class)
class PkgDownloadProviderImpl : PkgDownloadProvider {
    private val logger = object : Logger {}
    private val httpAdapter = object : IHttpAdapter {}

    /**
     * Read at each call, so the downloader gets the current driver's token after a sign-in or
     * sign-out.
     */
    override fun getToken(): String = LoginInfo.getInstance().token

    override fun getLogger(): Logger = logger

    /**
     * Also read at each call, so the downloader follows a change of the city.
     */
    override fun getCityId(): String = CityInfo.getInstance().cityId.toString()

    /**
     * Both this and getUpdateHost read isDebug, so the environment and the host always agree:
     * "debug" with UPDATE_HOST_DEBUG, "online" with UPDATE_HOST.
     */
    override fun getXenv(): String = if (AppConfig.getInstance().isDebug) "debug" else "online"

    override fun getHttpAdapter(): IHttpAdapter = httpAdapter

    override fun getApplication(): Application = DriverApplication.getInstance()

    override fun getUpdateHost(): String =
        if (AppConfig.getInstance().isDebug) PkgConstant.UPDATE_HOST_DEBUG else PkgConstant.UPDATE_HOST

    override fun pollInterval(): Int? = null
}
