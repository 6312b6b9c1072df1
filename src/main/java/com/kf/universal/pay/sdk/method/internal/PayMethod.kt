package com.kf.universal.pay.sdk.method.internal

import android.content.Context
import com.kf.universal.pay.sdk.method.model.PrepayInfo

/**
 * One pay channel: checks a prepay answer and pays it, reporting to mCallBack.
 */
abstract class PayMethod(@JvmField protected val mContext: Context) {

    /** Outcome of dopay. */
    interface PayCallBack {
        fun onSuccess()

        fun onError(code: Int, message: String)
    }

    /**
     * Set before calling dopay, which reports its result only through this callback.
     */
    var mCallBack: PayCallBack? = null

    abstract fun getChannelID(): Int

    abstract fun <T> checkDataValid(payParam: T): Boolean

    abstract fun getRequestCodeForSign(): Int

    abstract fun <T> checkPaySupport(payParam: T): Boolean

    abstract fun dopay(payParam: PrepayInfo)
}
