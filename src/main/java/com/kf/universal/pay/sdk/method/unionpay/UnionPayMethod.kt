/*
 * Starts a UnionPay payment by opening UnionPayTransparentActivity with the order info. It then
 * turns the result string reported through upCallback into a call on mCallBack. The callback is
 * set on that activity before the activity is started.
 */
package com.kf.universal.pay.sdk.method.unionpay

import android.content.Context
import android.content.Intent

import com.kf.universal.pay.sdk.method.internal.PayMethod
import com.kf.universal.pay.sdk.method.model.PrepayInfo
import com.kf.universal.pay.sdk.method.model.UnionPayModel

class UnionPayMethod<T : PrepayInfo>(context: Context) : PayMethod(context) {

    private val upCallback = object : IUPPayCallBack {
        override fun onResult(result: String?) {
            // Only "success" counts as success. "cancel" gives error 1, and any other value,
            // including null, gives error 5.
            when (result) {
                "success" -> mCallBack?.onSuccess()
                "cancel" -> mCallBack?.onError(1, "")
                else -> mCallBack?.onError(5, "")
            }
        }
    }

    override fun getChannelID() = 209

    override fun <T> checkDataValid(payParam: T) = true

    override fun getRequestCodeForSign(): Int = 0

    override fun <T> checkPaySupport(payParam: T) = true

    override fun dopay(payParam: PrepayInfo) {
        // Set before startActivity so the callback is already in place when the activity launches.
        UnionPayTransparentActivity.setCallback(upCallback)
        val model: UnionPayModel? = payParam.unionPayParams
        // This is null when unionPayParams is null, and the activity is still started with a null
        // extra.
        val orderInfo = model?.getOrderInfo()
        mContext.startActivity(
            Intent(
                mContext,
                UnionPayTransparentActivity::class.java
            ).putExtra("orderInfo", orderInfo))
    }
}
