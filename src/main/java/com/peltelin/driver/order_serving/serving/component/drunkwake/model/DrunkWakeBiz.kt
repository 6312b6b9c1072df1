/*
 * Sends a POST request for one order's drunk-wake information on a background thread, using the
 * logged-in host, and hands the response to the caller's callback.
 */
package com.peltelin.driver.order_serving.serving.component.drunkwake.model

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.foundation.net.core.NetRequestType
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.tools.utils.ThreadUtils

class DrunkWakeBiz {

    /**
     * 请求酒醒吧信息
     */
    companion object {
        fun requestDrunkWakeInfo(orderId: String, callback: NetRequestCallback<DrunkWakeInfo>) {
            // The function returns at once; the request is built and sent later on a background
            // thread, so the caller sees the result only through the callback.
            ThreadUtils.runInBackground {

                val bizHttpContext = NetManager.getInstance()

                bizHttpContext.request(NetRequest.Builder()
                        .setBaseUrl(LoginInfo.getInstance().getHost())
                        .setApi("dDrunkReminder")
                        .setRequestType(NetRequestType.POST)
                        .addParam("order_id", orderId)
                        .build(),callback)
            }

        }
    }
}
