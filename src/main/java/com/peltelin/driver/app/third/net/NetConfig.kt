package com.peltelin.driver.app.third.net

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetComponent
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.core.initconfig.NetRequestConfig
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
        // A new map per call, so callers may add to it.
        val params = mutableMapOf<String, Any?>(
            "app_version" to DriverUtils.getVersionName(),
            "os_type" to "android"
        )
        // Keys are added even when their values are null; init filters those out.
        if (withLogin) {
            params["token"] = LoginInfo.getInstance().token
            params["driver_id"] = LoginInfo.getInstance().driverId
        }
        return params
    }

    /**
     * Gives the net layer the app's gateway: [LoginInfo]'s host as base url and the common params
     * that have a value, both read as each request is built, so a later host or sign-in counts.
     * The app names no privacy rules, so none are removed.
     */
    @JvmStatic
    fun init() {
        NetComponent.getInstance().init(object : NetRequestConfig(null, null, false, null) {
            override fun getBaseUrl(): String = NetManager.hostOf(LoginInfo.getInstance().host)

            // With a null token, the token key is left out and the other params still go.
            override fun getCommonParams(): Map<String, Any?> = commonParams(true).filterValues { it != null }
        })
    }
}
