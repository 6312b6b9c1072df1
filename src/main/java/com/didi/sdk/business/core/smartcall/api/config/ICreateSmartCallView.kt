package com.didi.sdk.business.core.smartcall.api.config

import com.didi.sdk.business.core.smartcall.api.model.SecurityCallEntity

/**
 * Makes the view of an incoming smart call.
 */
interface ICreateSmartCallView {
    /**
     * Called once for each call that process() shows.
     */
    fun createCallView(entity: SecurityCallEntity): CallView
}
