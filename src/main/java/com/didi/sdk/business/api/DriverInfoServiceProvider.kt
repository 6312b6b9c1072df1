package com.didi.sdk.business.api

/**
 * The driver's facts service.
 */
interface DriverInfoServiceProvider {

    /**
     * Hears each login and logout.
     */
    interface LoginStateChangedListener {
        fun onLoginStateChanged(isLogin: Boolean)
    }
}
