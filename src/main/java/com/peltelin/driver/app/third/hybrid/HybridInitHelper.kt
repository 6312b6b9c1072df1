package com.peltelin.driver.app.third.hybrid

import com.didi.sdk.business.api.WebService
import com.didi.sdk.business.api.WebServiceInitConfig

class HybridInitHelper{

    companion object {
        /**
         * Hands the web pages the app's services.
         */
        @JvmStatic
        fun init() {
            WebService.init(ServiceInitConfig())
        }
    }

    /**
     * Web service configuration whose services are created lazily on first access.
     */
    private class ServiceInitConfig : WebServiceInitConfig{

        /**
         * Kotlin's default lazy is synchronized, so concurrent first calls still build exactly one
         * instance, and every later call returns that same one.
         */
        private val _modeSettings: BizModeSettingService by lazy { BizModeSettingService() }

        /**
         * The online service is created separately, only when first requested.
         */
        private val _onlineService: BizOnlineService by lazy { BizOnlineService() }

        override fun getModeSettingService(): BizModeSettingService {
            return _modeSettings
        }

        override fun getOnlineService(): BizOnlineService {
            return _onlineService
        }
    }


}
