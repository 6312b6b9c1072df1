package com.didi.sdk.business.core.statedetection.net

import com.didi.sdk.business.core.statedetection.data.CyborgOrderResponse
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StateDetectHotMapRecommendResponse
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.google.gson.Gson
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

/** The state-detection requests; the detection result itself comes later by push. */
class StateDetectNet {

    /** Asks the server to run a detection; the callback hears on the main thread. */
    fun detect(callback: NetRequestCallback<BaseNetResponse>) {
        NetManager.getInstance().send(NetRequest.Builder().setApiName(API_DETECT).build(), callback)
    }

    suspend fun fetchCyborgOrder(): CyborgOrderResponse =
        fetch(NetRequest.Builder().setApiName(API_CYBORG_ORDER).build(),
            object : Fetch<CyborgOrderResponse>() {})

    suspend fun fetchHotMapRecommend(): StateDetectHotMapRecommendResponse =
        fetch(NetRequest.Builder().setApiName(API_HOT_MAP_RECOMMEND).build(),
            object : Fetch<StateDetectHotMapRecommendResponse>() {})

    fun updateDriverFeature(
        features: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        NetManager.getInstance().send(NetRequest.Builder().setApiName(API_UPDATE_FEATURE)
            .param("driver_feature", Gson().toJson(features.orEmpty())).build(), callback)
    }

    /** Resumes the waiting coroutine with the answer, or with an error for a failed request. */
    private abstract class Fetch<T> : NetRequestCallback<T> {
        /**
         * Set by fetch before the request goes out; without it an answer is dropped.
         */
        var continuation: ((Result<T>) -> Unit)? = null

        override fun onReceiveResponse(id: String?, response: T) {
            continuation?.invoke(Result.success(response))
        }

        override fun onReceiveError(id: String?, response: BaseNetResponse?) {
            // The error carries the request id and the response's text.
            continuation?.invoke(Result.failure(IllegalStateException("$id: $response")))
        }
    }

    /**
     * Cancelling the caller does not stop the sent request; its late answer is dropped.
     */
    private suspend fun <T> fetch(request: NetRequest, callback: Fetch<T>): T =
        suspendCancellableCoroutine { cont ->
            callback.continuation = { result ->
                if (cont.isActive) {
                    result.fold({ cont.resume(it) }, { cont.resumeWithException(it) })
                }
            }
            // Sent only after the continuation is set, so no answer arrives before something can
            // take it.
            NetManager.getInstance().send(request, callback)
        }

    companion object {
        /**
         * API names sent with each request.
         */
        private const val API_DETECT = "dDriverStateDetect"
        private const val API_CYBORG_ORDER = "dGetCyborgOrder"
        private const val API_HOT_MAP_RECOMMEND = "dGetHotMapRecommend"
        private const val API_UPDATE_FEATURE = "dUpdateDriverFeature"
    }
}
