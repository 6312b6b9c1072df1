/*
 * Sends server config requests by wrapping NetManager execute calls in ThreadHelper.execute.
 * doGetConfig builds its query from constants plus the stored phone and city id, and
 * doCallbackToApi sends a prebuilt NetParam.
 */
package com.didi.sdk.business.config.api

import com.didi.sdk.business.api.CityStore
import com.didi.sdk.business.api.UserInfoStore
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetParam
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadHelper
import com.didichuxing.foundation.rpc.annotation.ThreadType

class BizServerConfigBiz {

    companion object {
        private const val DEFAULT_CONFIG_VERSION: String = "0.1"
        private const val APP_TYPE_ANDROID: Int = 1
        private const val APP_TYPE_IOS: Int = 2

        /**
         * Only doGetConfig applies this through threadType; doCallbackToApi keeps whatever thread
         * type the given NetParam carries.
         */
        private val CALLBACK_THREAD_TYPE = ThreadType.WORKER

        /**
         * The param goes out unchanged, and a null callback is passed straight to NetManager.
         */
        fun doCallbackToApi(param: NetParam, callback: NetRequestCallback<String>? = null) {
            ThreadHelper.execute {
                NetManager.getInstance().execute(param, callback)
            }
        }

        @JvmOverloads
        fun doGetConfig(baseUrl: String, apiName: String, callback: NetRequestCallback<String>? = null) {
            ThreadHelper.execute {
                NetManager.getInstance().execute(
                    NetParam.Builder().baseUrl(baseUrl).apiName(apiName)
                        .param("version" , DEFAULT_CONFIG_VERSION)
                        .param("apptype", APP_TYPE_ANDROID)
                        .param("ostype", 2)
                        .param("phone", UserInfoStore.getInstance().getPhone())
                        .param("city_id", CityStore.getInstance().getCityId())
                        .threadType(CALLBACK_THREAD_TYPE).build(), callback)
            }
        }
    }

}
