package com.didi.payment.sign.sdk.sign

import android.content.Context
import com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm.SignCallback
import com.didi.payment.sign.sdk.open.status.ResultCode
import com.didi.payment.sign.sdk.server.SignApiImpl
import com.didi.payment.sign.sdk.server.bean.SignStatus
import com.didichuxing.foundation.rpc.hundredseventysevenxaasg
import java.io.IOException

/**
 * Shared part of the sign channels: asks the server for the sign status and reports it to the
 * callback that the channel's sign() kept.
 */
open class BasePayImpl(@JvmField protected val context: Context?) {

    /**
     * Null until the channel's sign() keeps one. Results polled before then are dropped.
     */
    @JvmField
    protected var callback: SignCallback? = null

    /** The channel whose sign status is polled: the SignParam's, set by the channel's sign(). */
    @JvmField
    var channelId = 0

    /** True once the channel's own flow reported a successful sign. */
    var isPwdSuccess = false
        private set

    /**
     * Stays true for this instance: nothing here sets it back.
     */
    fun onPwdSuccess() {
        isPwdSuccess = true
    }

    fun onPollResult() {
        // Uses channelId as it is at the call, so the channel's sign() must set it first.
        // Otherwise it is 0.
        SignApiImpl(context).pollSignStatus(channelId, 1, 0, object : hundredseventysevenxaasg.hundredseventysevenikpsbxm_2<SignStatus> {
            override fun onSuccess(result: SignStatus?) {
                // A null answer reports codeNeg1 with no message, as a failure does.
                callback?.onResult(result?.errno ?: ResultCode.codeNeg1, result?.errmsg, null)
            }

            override fun onFailure(e: IOException?) {
                // A network failure reports codeNeg1 with the exception's message.
                callback?.onResult(ResultCode.codeNeg1, e?.message, null)
            }
        })
    }
}
