package com.peltelin.driver.app.third.pay

import com.didi.payment.base.utils.ParamsUtil
import com.didi.sdk.business.api.CityInfo
import com.didi.sdk.business.api.DriverInfo
import com.didi.sdk.business.api.LoginInfo
import com.kf.universal.base.provider.ParamSupplierHolder
import com.peltelin.driver.app.third.net.NetConfig

/**
 * Hands the pay and sign SDKs what the host fills: the app's common params for their requests (the
 * public params read as each request is built), and the signed-in driver and the city, again at
 * each sign-in and sign-out and each change of the city.
 */
object PayInitHelper {

    @JvmStatic
    fun init() {
        // The supplier calls hostParams at each request, so params that change after init still
        // reach the SDK; each value goes as a string.
        ParamSupplierHolder.setParamSupplier { hostParams().mapValuesTo(HashMap()) { it.value.toString() } }
        fill()
        DriverInfo.getInstance().addLoginStateChangedListener { fill() }
        CityInfo.getInstance().addCityChangedListener { fill() }
    }

    /**
     * Drops null values, so no param is ever sent as the text "null" by the supplier's toString.
     */
    private fun hostParams() = NetConfig.commonParams(true).filterValues { it != null }

    private fun fill() {
        // Common params are pushed again with the user, so a sign-in or city change refreshes
        // both.
        ParamsUtil.setCommonParams(hostParams())
        ParamsUtil.setUserInfo(mapOf("uid" to LoginInfo.getInstance().driverId, "city_id" to CityInfo.getInstance().cityId))
    }
}
