/*
 * Asks the backend, through one token-carrying network call, whether the grey display style
 * applies, and reports the answer to the given callback. Each response or error leads to exactly
 * one of the callback's two methods.
 */
package com.peltelin.driver.gray.net

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.widgets.graystyle.net.GreyStyleFlagRequest
import com.didichuxing.foundation.rpc.annotation.ThreadType

class DriverGreyStyleFlagRequest : GreyStyleFlagRequest {

    override fun request(callback: GreyStyleFlagRequest.Callback) {
        // The request carries the current login token and is built with ThreadType.WORKER.
        val indexGrayStyleRequest = NetRequest.Builder()
            .token(LoginInfo.getInstance().token)
            .method("getIndexGrayStyle")
            .threadType(ThreadType.WORKER)
            .build()

        NetManager.getInstance().send(indexGrayStyleRequest, object : NetRequestCallback<GrayStyleResponse> {
            override fun onReceiveResponse(id: String?, result: GrayStyleResponse?) {
                // 后台返回 true 需要走灰色，  false 走就不用走
                if (result?.data?.isGreyStyle() == true) {
                    callback.onNeedApplyGreyStyle()
                } else {
                    callback.onNoNeedApplyGreyStyle()
                }
            }

            // An error is treated like a false flag, so a failed request leaves grey style off.
            override fun onReceiveError(id: String?, response: BaseNetResponse?) {
                callback.onNoNeedApplyGreyStyle()
            }
        })
    }
}
