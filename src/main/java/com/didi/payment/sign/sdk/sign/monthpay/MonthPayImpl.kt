/*
 * Signs through a monthly-pay channel: sign() keeps the callback and channel id, then starts a
 * password-free signing flow through HebeManager. Its success goes to onPwdSuccess, and the next
 * activity resume runs onPollResult once.
 */
package com.didi.payment.sign.sdk.sign.monthpay

import android.app.Activity
import android.content.Context
import com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam
import com.didi.payment.sign.sdk.sign.BasePayImpl
import com.didi.payment.sign.sdk.sign.ISignChannel
import com.xiaojukeji.finance.hebe.IHebeCallBack
import com.xiaojukeji.finance.hebe.HebeManager

class MonthPayImpl(context: Context?) : BasePayImpl(context), ISignChannel {
    companion object{
        /**
         * Shared by all instances; each new MonthPayImpl resets it to 408 in init, replacing any
         * earlier setTimeout value.
         */
        private var timeout = 0

        fun onFreePwdSuccess(monthPayImpl: MonthPayImpl) {
            monthPayImpl.onPwdSuccess()
        }

        @JvmStatic
        fun setTimeout(time:Int){
            timeout = time
        }

        @JvmStatic
        fun getTimeout(): Int {
            return timeout
        }
    }
    private var needPoll = false

    init {
        setTimeout(408)
    }

    override fun sign(param: SignParam, callback: SignCallback) {
        this.callback = callback
        channelId = param.channelId
        needPoll = true
        val hebe = HebeManager.getInstance()
        // Requires the constructor's context to be a non-null Activity, otherwise the cast throws.
        hebe.freePwdSign(context as Activity, object: IHebeCallBack.FreePwdCallBack{
            override fun onSuccess() {
                onFreePwdSuccess(this@MonthPayImpl)
            }

            override fun onFailure() {
            }

            override fun onUnsupported() {
            }
        })
    }

    override fun onActivityResume() {
        if (needPoll) {
            // Cleared before polling so later resumes do not poll again until the next sign().
            needPoll = false
            onPollResult()
        }
    }

    override fun onActivityResult(resultCode: Int) {
    }

    override fun isInstalled() = true

}
