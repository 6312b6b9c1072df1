/*
 * Declares a switch and two optional string values an implementation must supply.
 */
package com.didi.sdk.foundation.net.core.initconfig

interface INetIDCConfig {
    fun enableIDC(): Boolean

    fun getLocCityId(): String?
    /**
     * 获取埋点TraceId
     */
    fun getOmegaTraceId(): String?
}
