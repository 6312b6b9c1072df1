package com.didi.sdk.business.core.sfc.home.util.push.listener

import com.didi.sdk.business.api.push.DPushCallback
import com.didi.sdk.business.core.sfc.home.util.push.model.TravelCancelModel
import com.google.gson.Gson

/** Hears the push that the trip is cancelled and hands it on parsed; an unreadable one is dropped. */
class TravelCancelMsgDiPushListener(private val onReceive: (TravelCancelModel) -> Unit) : DPushCallback {

    override fun getMsgType(): Int = MSG_TYPE_TRAVEL_CANCELLED

    override fun onPush(json: String?) {
        // Parse failures are caught, and a null result stops here, so onReceive only ever sees a
        // parsed model.
        val model = runCatching { Gson().fromJson(json, TravelCancelModel::class.java) }.getOrNull() ?: return
        onReceive(model)
    }

    companion object {
        const val MSG_TYPE_TRAVEL_CANCELLED = 4103
    }
}
