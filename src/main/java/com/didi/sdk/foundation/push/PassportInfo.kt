package com.didi.sdk.foundation.push

import com.didi.sdk.business.api.AppInfo
import com.didi.sdk.business.api.LoginInfo

/**
 * What a push ticket request names: the passport server (a setting, pointed at this machine in
 * tests), the app and the signed-in driver's ticket.
 */
object PassportInfo {
    /**
     * Volatile, so a host set in a test is seen on every thread.
     */
    @Volatile
    @JvmStatic
    var host = "https://passport.app.example/"

    /**
     * Read on each access, so a change of app or sign-in is picked up.
     */
    val appId: String
        get() = AppInfo.getInstance().appId

    val ticket: String
        get() = LoginInfo.getInstance().ticket
}
