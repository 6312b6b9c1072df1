package com.didi.sdk.foundation.pay

import java.util.concurrent.CopyOnWriteArraySet

/**
 * The pay service: whoever listens hears each order's pay result.
 */
object PayServiceProviderImpl {

    interface PayResultListener {
        fun onPayResult(oid: String, success: Boolean, msg: String)
    }

    /**
     * Iteration sees a snapshot, so listeners may be removed while results are delivered. A
     * listener added twice is kept once.
     */
    @JvmStatic
    val listeners: MutableSet<PayResultListener> = CopyOnWriteArraySet()
}
