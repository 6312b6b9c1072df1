/*
 * Sends a sign-agreement request for a scene and document, switching to the IO dispatcher before
 * building and sending it. The outcome reaches the caller only through the supplied callback,
 * never as a return value.
 */
package com.peltelin.driver.app.providerdelegate.api

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 网络相关，用signAgreement协议
 */
object SignAgreementBiz {

    @JvmStatic
    suspend fun requestSignAgreement(scene: String, docId: String, callback: NetRequestCallback<BaseNetResponse>) {
        // The suspend function resumes its caller once send returns, so any response handling
        // belongs in the callback.
        withContext(Dispatchers.IO) {
            val request = NetRequest.Builder()
                .path("dSignAgreement/index")
                .param("scene", scene)
                .param("doc_id", docId)
                .params(LoginInfo.instance.getAuthParams())
                .build()
            NetManager.getInstance().send(request, callback)
        }
    }
}
