package com.didi.sdk.business.core.msg.api

import com.didichuxing.foundation.spi.ServiceLoader

/**
 * Decides whether a message's speech is held back: it asks every registered interceptor, and one
 * that intercepts is enough.
 */
object MsgTTSInterceptorServiceProvider {

    /**
     * A plug-in that may hold back a message's speech.
     */
    abstract class IMsgCenterTTSInterceptor {
        abstract fun isIntercepted(isEmergencyType: Boolean): Boolean
    }

    @JvmStatic
    fun isIntercepted(isEmergencyType: Boolean): Boolean =
        ServiceLoader.load(IMsgCenterTTSInterceptor::class.java).any { it.isIntercepted(isEmergencyType) }
}
