/*
 * Serializes a ReportMsg to JSON and Base64-encodes it without line breaks. It wraps the result as
 * the single "param" entry of a JSON object and posts it asynchronously through AppService. The
 * outcome is only logged under "SafetyCollect" with the caller's tag. Nothing is retried or
 * returned to the caller.
 */
package com.didi.sdk.business.core.safety.collect.core.upload

import android.util.Base64
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.safety.collect.model.ReportMsg
import com.didi.sdk.business.core.safety.net.ApiResult
import com.didi.sdk.business.core.safety.net.AppService
import com.didi.sdk.business.core.safety.net.RetrofitWrapperNode
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import okhttp3.MediaType
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

internal object UploadDeviceMsgManager {

    /**
     * Built once, on first use of the object, and shared by every upload.
     */
    private val mApiService = RetrofitWrapperNode
        .getInstance()
        .createRabit(AppService::class.java)

    fun upload(tag: String, reportMsg: ReportMsg) {
        val base64Param = Gson().toJson(reportMsg)
            .toByteArray()
            .let { Base64.encodeToString(it, Base64.NO_WRAP) }

        // The elvis keeps the value a non-null String to match the Map<String, String> type token
        // used below.
        val params = mapOf("param" to (base64Param ?: ""))

        mApiService.uploadDeviceReportMsg(
            RequestBody.create(
                MediaType.parse("application/json"),
                Gson().toJson(params, object : TypeToken<Map<String, String>>() {}.type)
            )
        ).enqueue(object : Callback<ApiResult<Void>> {
            override fun onResponse(call: Call<ApiResult<Void>>, response: Response<ApiResult<Void>>) {
                // A null body, which Retrofit gives for non-2xx responses, fails this check and is
                // logged with errno=null.
                if (response.body()?.errno == 0) {
                    ApiLogger.getInstance().d("SafetyCollect", "$tag, upload success")
                } else {
                    ApiLogger.getInstance().d(
                        "SafetyCollect",
                        "$tag, upload fail, errno=${response.body()?.errno}, errmsg=${response.body()?.errmsg}"
                    )
                }
            }

            // Network or conversion errors land here, and only the message is kept.
            override fun onFailure(call: Call<ApiResult<Void>>, t: Throwable) {
                ApiLogger.getInstance().d("SafetyCollect", "$tag, upload fail, ${t.message}")
            }

        })
    }
}
