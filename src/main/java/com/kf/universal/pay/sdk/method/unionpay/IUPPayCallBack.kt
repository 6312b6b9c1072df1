/*
 * Receives the raw result string of a UnionPay payment attempt.
 */
package com.kf.universal.pay.sdk.method.unionpay

/**
 * 银联支付的回调接口
 */
internal interface IUPPayCallBack {
    fun onResult(result: String?)
}
