package com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm

/**
 * 签约结果回调。
 */
interface SignResultListener{
    /**
     * 签约回调
     * @param isSuccess true成功 false 失败
     * @param channelId 签约渠道
     */
    fun onSignResult(isSuccess: Boolean, channelId: Int)
}
