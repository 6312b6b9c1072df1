/*
 * Adapts a BundleManagementModuleConfig to the IBundleSDKParams contract so the bundle SDK can
 * read app, device, user and locale values. Most getters read the matching config field on every
 * call, with nothing cached here. The interface and RN version strings are instead fixed in code
 * and do not depend on the config.
 */
package com.didi.drn.bundle.manager

import com.didi.drn.core.BundleManagementModuleConfig
import com.draberio.bundle.manager.IBundleSDKParams

class BundleSDKParamsImpl(val config: BundleManagementModuleConfig) : IBundleSDKParams {
    override fun getAccessKeyId(): Int {
        return config.accessKeyId
    }

    override fun getAppId(): String {
        return config.appId
    }

    override fun getAppVersion(): String {
        return config.appVersion
    }

    override fun getDeviceId(): String {
        return config.deviceId
    }

    override fun getUserId(): String {
        return config.userId
    }

    override fun getChannel(): String {
        return config.channel
    }

    override fun getOsVersion(): String {
        return config.osVersion
    }

    override fun getCityId(): Int {
        return config.cityId
    }

    override fun getExtraParams(): MutableMap<String, Any?> {
        return config.extraParams
    }

    override fun getToken(): String {
        return config.token
    }

    /**
     * Constant value, unaffected by whatever the config holds.
     */
    override fun getInterfaceVersion(): String {
        return "0.7403.303"
    }

    override fun getRNVersion(): String {
        return "1.0.0"
    }
}
