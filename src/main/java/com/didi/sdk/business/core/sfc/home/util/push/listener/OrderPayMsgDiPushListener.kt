package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.push.DPushCallback
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderPaidModel
import com.google.gson.Gson

/** Hears the push that an order on the trip is paid and hands it on parsed; an unreadable one is dropped. */
class OrderPayMsgDiPushListener(private val onReceive: (OrderPaidModel) -> Unit) : DPushCallback {

    override fun getMsgType(): Int = MSG_TYPE_ORDER_PAID

    override fun onPush(json: String?) {
        // A new Gson is built for each push. Any parse failure or null result returns before
        // onReceive.
        val model = runCatching { Gson().fromJson(json, OrderPaidModel::class.java) }.getOrNull() ?: return
        onReceive(model)
    }

    companion object {
        const val MSG_TYPE_ORDER_PAID = 4102
    }
}
