/*
 * Uploads a call status to the server. uploadCallStatus moves the work onto a worker thread.
 * There, sendUploadCallStatus builds a "dUploadCallStatus" request to the login base URL with oid,
 * phone id, phone type and status, and sends it through NetManager with the optional callback.
 */
package com.peltelin.driver.smartcall

import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.tools.utils.ThreadManager
import kotlin.jvm.JvmStatic

class SmartCallingBiz {
    companion object {
        @JvmStatic
        fun uploadCallStatus(
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            oid: String?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // The private method takes oid first, unlike this public one, so keep the argument
            // positions matched when editing. The callback may be null, as in the no-permission
            // upload.
            ThreadManager.runOnWorkThread { sendUploadCallStatus(oid, phoneId, phoneType, status, callback) }
        }

        private fun sendUploadCallStatus(
            oid: String?,
            phoneId: String?,
            phoneType: Int?,
            status: Int?,
            callback: NetRequestCallback<BaseNetResponse>?
        ) {
            // The base URL is read on the worker thread when the request is built, not when
            // uploadCallStatus is called.
            val builder = NetRequest.Builder()
                .setUrl(LoginInfo.getInstance().getBaseUrl())
                .setApiName("dUploadCallStatus")
                .addParam("oid", oid)
                .addParam("phone_id", phoneId)
                .addParam("phone_type", phoneType)
                .addParam("status", status)
            NetManager.getInstance().send(builder.build(), callback)
        }
    }
}
