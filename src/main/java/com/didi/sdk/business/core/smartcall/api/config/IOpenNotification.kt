package com.didi.sdk.business.core.smartcall.api.config

/**
 * Opens the page that lists the call's notifications.
 */
interface IOpenNotification {
    /**
     * Called after a call's dialog closes, following the FINISHED upload.
     */
    fun openNotification()
}
