package com.didi.payment.sign.sdk.sign

import com.didi.payment.sign.sdk.open.hundredseventysevenikpsbxm.SignCallback
import com.didi.payment.sign.sdk.open.param.SignParam

/**
 * One sign channel: starts a sign and follows the hosting Activity's resume and result.
 */
interface ISignChannel {
    /**
     * The callback receives the outcome, and BasePayImpl keeps it for status polling.
     */
    fun sign(param: SignParam, callback: SignCallback)

    fun onActivityResume()

    fun onActivityResult(resultCode: Int)

    fun isInstalled(): Boolean
}
