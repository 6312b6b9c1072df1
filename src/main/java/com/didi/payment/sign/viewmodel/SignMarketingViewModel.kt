/*
 * Fetches sign-up marketing content and a post-sign success dialog from one remote RPC service and
 * parses the JSON replies with Gson. Both requests add an event and a location to the caller's
 * parameter map and share one lazily created service and Gson instance. The marketing request
 * always answers its callback, with null meaning failure, while the dialog request answers only on
 * success.
 */
package com.didi.payment.sign.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import com.didi.payment.sign.server.SignMarketingService
import com.didi.payment.sign.server.bean.SignMarketingResponse
import com.didi.payment.sign.server.bean.SignSucDialogResponse
import com.didi.payment.sign.utils.LogUtil
import com.didichuxing.foundation.rpc.RpcService
import com.didichuxing.foundation.rpc.RpcServiceFactory
import com.google.gson.Gson
import java.io.IOException

class SignMarketingViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Created on first use from the application context and reused by both requests.
     */
    private val mService: SignMarketingService by lazy {
        RpcServiceFactory(getApplication()).createRpcService(SignMarketingService::class.java, "https://api.example")
    }

    private val mGson: Gson by lazy { Gson() }

    fun requestSignMarketingInfo(requestParams: HashMap<String, Any?>?, location: String, callback: (SignMarketingResponse?)->Unit) {
        // A null map returns at once, without calling the callback.
        requestParams ?: return
        // Writes into the caller's map, replacing any existing event and location entries.
        requestParams["event"] = "show_content"
        requestParams["location"] = location

        mService.getSignMarketingData(requestParams, object : RpcService.Callback<String> {
            override fun onSuccess(data: String?) {
                try {
                    val response = mGson.fromJson(data, SignMarketingResponse::class.java)
                    // Only errNo 0 counts as success; a null parse result or any other errNo
                    // yields null.
                    if (response != null && response.errNo == 0) {
                        callback(response)
                    } else {
                        callback(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    callback(null)
                }
            }
            override fun onFailure(e: IOException?) {
                callback(null)
            }
        })
    }

    fun requestSignSuccessDialog(requestParams: HashMap<String, Any?>?, callback: (SignSucDialogResponse)->Unit) {
        requestParams ?: return
        requestParams["event"] = "sign_result"
        requestParams["location"] = "payment"

        // Uses the same service method as the marketing request, told apart only by the event
        // value.
        mService.getSignMarketingData(requestParams, object : RpcService.Callback<String> {
            override fun onSuccess(data: String?) {
                LogUtil.d("SignListActivity", "requestSignSuccessDialog suc")
                try {
                    val response = mGson.fromJson(data, SignSucDialogResponse::class.java)
                    // A nonzero errNo ends here without calling the callback.
                    if (response != null && response.errNo == 0) {
                        callback(response)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Transport failures invoke no callback.
            override fun onFailure(e: IOException?) {
            }
        })
    }
}
