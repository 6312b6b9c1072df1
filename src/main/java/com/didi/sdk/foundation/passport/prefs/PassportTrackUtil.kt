/*
 * Sends login-related tracking events through the shared Tracker: a kickoff event carrying a scene
 * code and optional params, and a parameterless logout-succeeded event.
 */
package com.didi.sdk.foundation.passport.prefs

import com.didi.sdk.business.api.Tracker
import kotlin.jvm.JvmStatic

/**
 * @description 登录相关埋点工具类
 */
class PassportTrackUtil {

    companion object {

        @JvmStatic
        fun trackLogoutEvent(scene: Int, params: String? = null) {
            // When params is omitted, the map still holds a "params" key with a null value.
            Tracker.getInstance().trackEvent("tech_kickoff_report", mapOf("scene" to scene, "params" to params))
        }

        @JvmStatic
        fun trackLogoutSucceedEvent() {
            Tracker.getInstance().trackSimpleEvent("hh_driver_login_en")
        }
    }

}
