package com.didi.sdk.business.api

import android.content.Context
import com.didichuxing.foundation.spi.ServiceLoader

/**
 * A plug-in that gives the logger its own config; without one (null) the app's default applies.
 */
interface LogConfigProvider {

    fun getLogConfig(context: Context): LogConfig?

    companion object {
        // A no-op provider, so callers can call getLogConfig without checking for a missing
        // provider.
        private object None : LogConfigProvider {
            override fun getLogConfig(context: Context): LogConfig? = null
        }

        /** The registered provider, else one that gives no config. */
        @JvmStatic
        fun getInstance(): LogConfigProvider = ServiceLoader.load(LogConfigProvider::class.java).get() ?: None
    }
}
