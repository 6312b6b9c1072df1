package com.kf.universal.pay.sdk.method.unionpay

import android.app.Activity
import android.os.Bundle
import com.unionpay.UPPayAssistEx

/**
 * Invisible screen that hands the order to UnionPay and passes its result string to the callback
 * UnionPayMethod set, then finishes.
 */
class UnionPayTransparentActivity : Activity() {

    companion object {
        /**
         * Holds one callback; a new setCallback replaces it.
         */
        private var callback: IUPPayCallBack? = null

        internal fun setCallback(upCallback: IUPPayCallBack?) {
            callback = upCallback
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val result = UPPayAssistEx.startPay(this, intent.getStringExtra("orderInfo"))
        callback?.onResult(result)
        // Cleared after one result, so a stale callback never hears a later start.
        callback = null
        finish()
    }
}
