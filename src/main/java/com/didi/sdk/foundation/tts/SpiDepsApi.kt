/*
 * Gives static access to the app context, to login-state listener registration and to logging.
 * Each call is passed on to the shared ContextProviderService, DriverInfoService or ApiLogger
 * instance.
 */
package com.didi.sdk.foundation.tts

import android.content.Context
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProviderService
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider

class SpiDepsApi {

    companion object {

        @JvmStatic
        fun getAppContext(): Context {
            return ContextProviderService.getInstance().appContext
        }

        @JvmStatic
        fun addLoginStateChangedListener(listener: DriverInfoServiceProvider.LoginStateChangedListener) {
            DriverInfoService.getInstance()
                .addLoginStateChangedListener(listener)
        }

        @JvmStatic
        @JvmOverloads
        fun logDebug(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().debug(msg)
        }

        @JvmStatic
        @JvmOverloads
        fun logWarning(msg: String?, throwable: Throwable? = null) {
            ApiLogger.getInstance().warning(msg, throwable)
        }
    }
}
