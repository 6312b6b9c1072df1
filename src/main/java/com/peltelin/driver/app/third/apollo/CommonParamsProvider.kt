/*
 * Builds a new map of the common parameters attached to Apollo config requests. It reads device,
 * driver and app values at each invoke, so later driver changes appear in later calls.
 */
package com.peltelin.driver.app.third.apollo

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.Device
import com.didi.sdk.business.api.DriverInfo

internal object CommonParamsProvider: () -> Map<String, Any?> {
    override fun invoke(): Map<String, Any?> {
        return mutableMapOf<String, Any?>().apply {
            put("model", Device.instance.model)
            // Only car level and registered city fall back to an empty string when null; the other
            // values are stored exactly as read.
            put("car_level", DriverInfo.instance.carLevel ?: "")
            put("registered_city", DriverInfo.instance.registeredCity ?: "")
            put("app_id", AppInfo.instance.appId)
            put("company_id", AppInfo.instance.companyId)
            put("package_name", AppInfo.instance.packageName)
            put("pid", DriverInfo.instance.pid)
        }
    }
}
