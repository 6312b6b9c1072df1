package com.didi.sdk.business.core.hotmap.api

import android.content.Context
import com.didichuxing.foundation.spi.ServiceLoader

/** The hot-map page of the app's map module, found through the service loader. */
interface HotMapApi {

    fun openHotMap(context: Context)

    companion object {
        /** Does nothing when no map module is registered. */
        private val NONE = object : HotMapApi {
            override fun openHotMap(context: Context) {
            }
        }

        @JvmStatic
        fun getInstance(): HotMapApi = ServiceLoader.load(HotMapApi::class.java).get() ?: NONE
    }
}
