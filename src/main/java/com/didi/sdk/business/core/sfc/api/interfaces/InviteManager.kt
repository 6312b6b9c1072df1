package com.didi.sdk.business.core.sfc.api.interfaces

import com.didi.sdk.business.core.sfc.api.model.InviteParam

/**
 * 邀约相关模块
 */
interface InviteManager {

    /**
     * 邀约
     * @param param 邀约参数
     * @param listener 监听邀约结果
     */
    fun inviteAndJumpTravelDetail(param: InviteParam?, listener: IOnInviteResultListener? = null)

    /**
     * 注册邀约结果监听
     */
    fun registerInviteResultListener(listener: IOnInviteResultListener);

    /**
     * 反注册邀约结果监听
     */
    fun unregisterInviteResultListener(listener: IOnInviteResultListener);
}
