/*
 * Registers the map component with a config whose driver-info provider is a lambda. That means
 * buildMapRouterDriverInfo runs each time the map side asks for it, not once at init. Each call
 * builds a new SugDriverInfo from the account, location and host-app singletons plus fixed values,
 * so it reflects their state at that moment.
 */
package com.peltelin.driver.app.third.map

import android.app.Application
import com.didi.map.sug.business.data.SugDriverInfo
import com.didi.sdk.business.api.DriverAccount
import com.didi.sdk.business.api.HostAppInfo
import com.didi.sdk.business.api.LocationService
import com.didi.sdk.business.api.MapConfig
import com.didi.sdk.business.api.MapManager
import com.didi.sdk.foundation.protobuf.SourceType
import kotlin.jvm.JvmStatic

object MapInitHelper {

    private const val MAP_PRODUCT_ID = 598
    private const val MAP_ACCESS_KEY = "YOUR_MAP_ACCESS_KEY"

    @JvmStatic
    fun init(app: Application) {
        MapManager.getInstance().init(
            MapConfig.Builder()
                .setContext(app)
                .setSourceType(SourceType.SourceTypeHonghu)
                .setDriverInfoProvider { buildMapRouterDriverInfo() }
                .build()
        )
    }

    /**
     * Reads every singleton afresh on each call. The phone is copied as returned, without the
     * empty-string fallback that the logger setup applies.
     */
    @JvmStatic
    private fun buildMapRouterDriverInfo(): SugDriverInfo {
        val sugDriverInfo = SugDriverInfo()

        DriverAccount.getInstance().apply {
            // 司机Token
            sugDriverInfo.token = getToken()

            // 司机ID
            sugDriverInfo.driverId = getDriverId()

            // 司机联系电话
            sugDriverInfo.driverPhoneNum = getPhone()

            sugDriverInfo.ticket = getTicket()
        }

        LocationService.getInstance().apply {
            // 当前城市
            sugDriverInfo.cityName = getCityName()
        }

        HostAppInfo.getInstance().apply {
            // 业务线
            sugDriverInfo.bizType = getBizType()
        }

        // This distance and the caseId below are literals, so they stay the same across calls
        // while the other fields follow the singletons.
        sugDriverInfo.roadDestDist = 3000

        // 地图平台 Accesskey
        sugDriverInfo.accKey = MAP_ACCESS_KEY

        // 地图产品ID
        sugDriverInfo.productId = MAP_PRODUCT_ID

        // 地图 accessKeyId
        sugDriverInfo.accessKeyId = HostAppInfo.getInstance().getMapAccessKeyId()

        // 地图 companyId
        sugDriverInfo.companyId = HostAppInfo.getInstance().getMapCompanyId()

        // 渠道包
        sugDriverInfo.appMarketChannel = HostAppInfo.getInstance().getAppMarketChannel()

        sugDriverInfo.caseId = "1"

        // 光标颜色
        sugDriverInfo.textCursorColor = HostAppInfo.getInstance().getTextCursorColor()

        return sugDriverInfo
    }
}
