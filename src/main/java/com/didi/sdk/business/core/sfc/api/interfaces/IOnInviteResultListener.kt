/*
 * Callbacks for invite results; both default to doing nothing, so overriding either is optional.
 */
package com.didi.sdk.business.core.sfc.api.interfaces

interface IOnInviteResultListener {
    /**
     * 邀约完成
     */
    fun onInviteFinish() {}
    /**
     * 邀约失败
     */
    fun onInviteError() {}
}
