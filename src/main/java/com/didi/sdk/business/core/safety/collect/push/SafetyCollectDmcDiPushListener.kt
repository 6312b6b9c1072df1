package com.didi.sdk.business.core.safety.collect.push

import com.didi.sdk.business.api.push.DmcDiPushListener
import com.didi.sdk.business.api.push.model.DmcMsg
import com.didi.sdk.business.core.safety.collect.SafetyCollectManager
import com.google.gson.annotations.SerializedName

/** The server's order to collect the nearby Bluetooth and Wi-Fi devices. */
class SafetyCollectDmcDiPushListener : DmcDiPushListener<SafetyCollectDmcDiPushListener.CollectMsg> {

    class CollectMsg {
        @SerializedName("trans_params")
        var transParams: String? = null
    }

    override fun getTargetMsgTypes(): IntArray = intArrayOf(MSG_TYPE_SAFETY_COLLECT)

    override fun onReceived(dmcMsg: DmcMsg<CollectMsg>) {
        SafetyCollectManager.startCollect(dmcMsg.data?.transParams.orEmpty())
    }

    companion object {
        const val MSG_TYPE_SAFETY_COLLECT = 991012
    }
}
