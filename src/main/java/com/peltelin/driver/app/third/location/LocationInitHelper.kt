/*
 * Sets up the location SDK once with a callback that reports driver status and hands over a shared
 * city-update provider. The provider takes its polling interval and retry limit from a remote
 * toggle. When the toggle is not allowed, it falls back to 20 minutes and 3 retries. Both settings
 * re-read the toggle on every call, so config changes apply without calling init again.
 */
package com.peltelin.driver.app.third.location

import android.app.Application

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.LocationConfig
import com.didi.sdk.business.api.LocationHelper
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.foundation.protobuf.SourceType
import com.didi.sdk.tools.utils.IntervalUtils
import java.util.concurrent.TimeUnit

object LocationInitHelper {

    // 城市更新的默认重试次数
    private const val DEFAULT_MAX_RETRY_COUNT = 3

    // 城市更新的默认时间频率，单位为分钟
    private const val DEFAULT_CITY_ID_UPDATE_INTERVAL = 20

    private const val DRIVER_UPDATE_CITY_ID_CONFIG = "hh_driver_update_city_id_config"

    private const val PARAM_RETRY_COUNT = "retry_count"

    private const val PARAM_TIME_INTERVAL = "time_interval"

    /**
     * A single provider instance held by the object, so every getCityUpdateProvider call returns
     * the same one.
     */
    private val mCityUpdateProvider: LocationConfig.Callback.CityUpdateProvider =  object : LocationConfig.Callback.CityUpdateProvider() {
        override fun getToken(): String {
            return LoginInfo.getInstance().getToken()
        }

        override fun getUpdateInterval(): Long {
            // Milliseconds from getUpdateCityInterval, passed through IntervalUtils.adjustInterval
            // before reaching the SDK.
            return IntervalUtils.adjustInterval(getUpdateCityInterval())
        }

        override fun isForceUpdate(): Boolean {
            return false
        }

        override fun getApiPath(): String {
            return "dGeoReverse/index"
        }

        override fun getMaxRetryCount(): Int {
            return getMaxRetryGeoCount()
        }
    }

    @JvmStatic
    fun init(app: Application) {
        // 城市相关配置
        LocationHelper.getInstance().init(LocationConfig.Builder().setApplication(app)
                .setSourceType(SourceType.SourceTypeHonghu).setBizType("gs").setEnabled(true).setKey("driver_key").setCallback(object : LocationConfig.Callback() {

                    // The index-based city update uses the shared provider rather than a new one
                    // per call.
                    override fun getCityUpdateProvider(): LocationConfig.Callback.CityUpdateProvider {
                        // 使用更新城市索引的功能
                        return mCityUpdateProvider
                    }

                    // Online and serving states are read live from their managers at each
                    // callback, not cached.
                    override fun isDriverOnline(): Boolean {
                        return CarStatusManager.getInstance().isOnline()
                    }

                    override fun isServing(): Boolean {
                        return ServingManager.getInstance().isServing()
                    }
                }).build())
    }

    /**
     * 获取城市Id更新轮询时间 单位为：毫秒
     */
    @JvmStatic
    fun getUpdateCityInterval(): Long {
        val apolloAllItem = ApolloClient.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!apolloAllItem.allow()) {
            // Toggle off: 20 minutes becomes 1,200,000 ms.
            return TimeUnit.MINUTES.toMillis(DEFAULT_CITY_ID_UPDATE_INTERVAL.toLong())
        }
        // Toggle on: time_interval is read in minutes, with 20 if the parameter is absent; for
        // example 5 gives 300,000 ms.
        return TimeUnit.MINUTES.toMillis(
                apolloAllItem.getExperiment().getParam(PARAM_TIME_INTERVAL, DEFAULT_CITY_ID_UPDATE_INTERVAL).toLong())
    }

    /**
     * 获取定位失败重试这此后进行更新城市更新索引
     */
    @JvmStatic
    fun getMaxRetryGeoCount(): Int {
        val apolloAllItem = ApolloClient.getInstance().getToggle(DRIVER_UPDATE_CITY_ID_CONFIG)
        if (!apolloAllItem.allow()) {
            // Toggle off: the default of 3 retries is used.
            return DEFAULT_MAX_RETRY_COUNT
        }
        // Toggle on: retry_count is used as given, with 3 if the parameter is absent.
        return apolloAllItem.getExperiment().getParam(PARAM_RETRY_COUNT, DEFAULT_MAX_RETRY_COUNT)
    }

}
