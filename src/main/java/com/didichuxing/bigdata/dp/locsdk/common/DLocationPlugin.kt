/*
 * Defines a location plugin contract whose lifecycle and listener methods, by default, only log,
 * tagged with the implementation's ServiceProvider alias. Implementations are looked up through
 * ServiceLoader by alias, and getDLocationPlugin falls back to the default alias when nothing
 * matches.
 */
package com.didichuxing.bigdata.dp.locsdk.common

import com.didichuxing.bigdata.dp.locsdk.common.log.LogHelper
import com.didichuxing.foundation.spi.ServiceLoader
import com.didichuxing.foundation.spi.annotation.ServiceProvider

interface DLocationPlugin {

    /**
     * The default only logs; the alias prints as null when the implementing class has no
     * ServiceProvider annotation.
     */
    fun start() {
        LogHelper.log("${serviceProvider?.alias} start")
    }

    fun stop() {
        LogHelper.log("${serviceProvider?.alias} stop")
    }

    fun destroy() {
        LogHelper.log("${serviceProvider?.alias} destroy")
    }

    fun reStart() {
        LogHelper.log("${serviceProvider?.alias} reStart")
    }

    fun setLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} setLocationListener ${locationListener.javaClass.name}")
    }

    fun removeLocationListener(locationListener: DLocationListener) {
        LogHelper.log("${serviceProvider?.alias} removeLocationListener ${locationListener.javaClass.name}")
    }

    /**
     * Read by reflection from the runtime class, so it describes the concrete implementation
     * rather than this interface; it is null if that class has no ServiceProvider annotation.
     */
    val serviceProvider: ServiceProvider?
        get() = this.javaClass.getAnnotation(
            ServiceProvider::class.java
        )

    companion object {

        const val ALIAS_DEFAULT: String = "alias_default"
        const val ALIAS_GPS: String = "alias_gps"
        const val ALIAS_NLP: String = "alias_nlp"
        const val ALIAS_DIDI_VDR: String = "alias_didi_vdr"
        const val ALIAS_DIDI_FLP: String = "alias_didi_flp"
        const val ALIAS_DIDI_RTK: String = "alias_didi_rtk"
        const val ALIAS_DIDI_BD: String = "alias_didi_bd"
        const val ALIAS_DIDI_WIFI: String = "alias_didi_wifi"

        //找不到对应别名的插件时回退到默认别名
        @Alias(
            values = [ALIAS_DEFAULT, ALIAS_GPS, ALIAS_NLP, ALIAS_DIDI_VDR, ALIAS_DIDI_FLP, ALIAS_DIDI_RTK,
                ALIAS_DIDI_BD, ALIAS_DIDI_WIFI]
        )
        // An alias with no registered plugin makes the first get() return null, so the
        // ALIAS_DEFAULT lookup is returned instead.
        fun getDLocationPlugin(alias: String): DLocationPlugin {
            return ServiceLoader.load<DLocationPlugin>(
                DLocationPlugin::class.java,
                alias
            ).get()
                ?: ServiceLoader.load<DLocationPlugin>(
                    DLocationPlugin::class.java,
                    ALIAS_DEFAULT
                ).get()
        }

        // RUNTIME retention keeps the listed alias values readable by reflection.
        @Retention(AnnotationRetention.RUNTIME)
        annotation class Alias(val values: Array<String>)
    }
}
