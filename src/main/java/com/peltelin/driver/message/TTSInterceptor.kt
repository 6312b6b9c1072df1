/*
 * Registered as the message-center TTS interceptor, isIntercepted returns true, meaning
 * intercepted, in three cases: when the app is in the foreground, when serving a non-emergency
 * message, or when the car is not idle and the app is not the top activity.
 */
package com.peltelin.driver.message

import com.didi.sdk.business.api.BusinessContext
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.core.carstatus.api.CarStatusManager
import com.didi.sdk.business.core.msg.api.MsgTTSInterceptorServiceProvider
import com.didi.sdk.tools.utils.ActivityUtils
import com.didichuxing.foundation.spi.annotation.ServiceProvider

@ServiceProvider(MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor::class)
class TTSInterceptor : MsgTTSInterceptorServiceProvider.IMsgCenterTTSInterceptor() {
    override fun isIntercepted(isEmergencyType: Boolean): Boolean {
        if (ActivityUtils.isForeground(BusinessContext.getInstance().appContext)) {
            return true
        }   else {
            // An emergency message skips only this serving check. It still reaches the idle test
            // below and is intercepted there if the car is busy and the app is not on top.
            if (ServingManager.getInstance().isServing && !isEmergencyType) {
                return true
            }   else {
                return !CarStatusManager.getInstance().isIdle && !ActivityUtils.isTopActivity(BusinessContext.getInstance().appContext)
            }
        }
    }
}
