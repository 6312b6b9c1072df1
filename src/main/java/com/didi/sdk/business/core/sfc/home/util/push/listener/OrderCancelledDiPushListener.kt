package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.push.DPushCallback
import com.didi.sdk.business.core.sfc.home.util.push.model.OrderCancelModel
import com.google.gson.Gson

/** Hears the push that an order on the trip is cancelled and hands it on parsed; an unreadable one is dropped. */
class OrderCancelledDiPushListener(private val onReceive: (OrderCancelModel) -> Unit) : DPushCallback {

    override fun getMsgType(): Int = MSG_TYPE_ORDER_CANCELLED

    override fun onPush(json: String?) {
        // Malformed JSON throws inside runCatching and is dropped. Null or empty json parses to
        // null, so onReceive never gets null.
        val model = runCatching { Gson().fromJson(json, OrderCancelModel::class.java) }.getOrNull() ?: return
        onReceive(model)
    }

    companion object {
        const val MSG_TYPE_ORDER_CANCELLED = 4101
    }
}
