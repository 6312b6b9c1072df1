package com.didi.sdk.business.api

/**
 * The app's services that its web pages reach: the order-mode settings and the online state.
 */
interface WebServiceInitConfig {
    /**
     * The app hands these to WebService.init, and the pages reach them from there.
     */
    fun getModeSettingService(): ModeSettingService

    fun getOnlineService(): OnlineService

    /** The driver's order-mode settings as the web pages read them. */
    interface ModeSettingService

    /** The driver's online state as the web pages read it. */
    interface OnlineService {
        fun isOnline(): Boolean
    }
}
