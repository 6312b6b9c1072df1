package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.LoginInfo
import com.peltelin.driver.util.DriverUtils

/**
 * The parameters that every call of the app's API carries.
 */
object NetConfig {

    /**
     * The app version and platform; with [withLogin] also the driver's token and id.
     */
    @JvmStatic
    fun commonParams(withLogin: Boolean): Map<String, Any?> {
        val params = mutableMapOf<String, Any?>(
            "app_version" to DriverUtils.getVersionName(),
            "os_type" to "android"
        )
        if (withLogin) {
            params["token"] = LoginInfo.getInstance().token
            params["driver_id"] = LoginInfo.getInstance().driverId
        }
        return params
    }
}
