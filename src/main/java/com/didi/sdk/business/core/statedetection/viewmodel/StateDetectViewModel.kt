/*
 * Drives a state-detection screen through three LiveData streams: status, detection data and
 * common data. startDetect schedules a timeout on MainHandler and sends a detect request whose
 * callback reports only failures. The detection result itself arrives later as a push string,
 * which handlePush parses into a StateDetectBean and which cancels the timeout.
 * requestCyborgOrderAndHotMapRecommend then fetches two extra results concurrently and sets
 * Success only once detection data is present, so handlePush is expected to run before it.
 */
package com.didi.sdk.business.core.statedetection.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.core.statedetection.data.CommonDataBean
import com.didi.sdk.business.core.statedetection.data.PushMessage
import com.didi.sdk.business.core.statedetection.data.StateDetectBean
import com.didi.sdk.business.core.statedetection.data.StatusResult
import com.didi.sdk.business.core.statedetection.net.StateDetectNet
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didi.sdk.log.util.MainHandler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.launch

class StateDetectViewModel : ViewModel() {

    companion object{
        private const val TAG = "StateDetectViewModel"
        /**
         * Delay in milliseconds: 20000L means TimeOut is posted 20 seconds after startDetect
         * unless handlePush removes this runnable first.
         */
        private const val TIME_OUT = 20000L
    }

    private val _stateDetectStatus = MutableLiveData<StatusResult>()
    val stateDetectStatus: LiveData<StatusResult> = _stateDetectStatus

    private val _stateDetectData = MutableLiveData<StateDetectBean>()
    val stateDetectData: LiveData<StateDetectBean> = _stateDetectData

    private val _stateDetectCommonData = MutableLiveData<CommonDataBean>()
    val stateDetectCommonData: LiveData<CommonDataBean> = _stateDetectCommonData

    /**
     * Shared by startDetect, which posts it, and handlePush, which removes it; no other path
     * cancels it.
     */
    private val mTimeoutRunnable = Runnable {
        ApiLogger.getInstance().d(TAG, "mTimeoutRunnable")
        _stateDetectStatus.value = StatusResult.TimeOut
    }

    /**
     * start detect
     */
    fun startDetect() {
        ApiLogger.getInstance().d(TAG, "startDetect")
        // Scheduled before the request, so the 20-second window covers both the request and the
        // wait for the push.
        MainHandler.postDelayed(mTimeoutRunnable, TIME_OUT)
        val params = StateDetectNet()
        val nativeCallback = object : NetRequestCallback<BaseNetResponse> {
            override fun onReceiveResponse(s: String?, response: BaseNetResponse?) {
                response?.let {
                    // A nonzero errno is a failure; errno 0 sets nothing here, because success is
                    // reported later through handlePush and the following requests.
                    if (it.errno != 0) {
                        _stateDetectStatus.value = StatusResult.Failure
                    }
                } ?: run {
                    _stateDetectStatus.value = StatusResult.Failure
                }
            }

            override fun onReceiveError(s: String?, error: BaseNetResponse?) {
                _stateDetectStatus.value = StatusResult.Failure
            }

        }
        // Only failures come back through this callback; a successful detection shows up as a
        // later push.
        params.detect(nativeCallback)
    }

    fun startLoading() {
        _stateDetectStatus.value = StatusResult.Loading
    }


    fun successStatus() {
        _stateDetectStatus.value = StatusResult.Success
    }


    /**
     * Handle push message
     * @param msg push message content
     */
    fun handlePush(msg: String) {
        try {
            ApiLogger.getInstance().d(TAG, "handlePush msg: $msg")
            // The push carries its weak and strong info lists as nested JSON strings, so each
            // string is decoded in a second pass.
            val push = Gson().fromJson(msg, PushMessage::class.java)
            // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
            // WeakInfo objects instead of untyped maps.
            val weakinfoType = object : TypeToken<List<StateDetectBean.WeakInfo>>() {}.type
            val weakInfoList: List<StateDetectBean.WeakInfo>? = Gson().fromJson(push.weakInfoJson, weakinfoType)
            val strongInfoType = object : TypeToken<List<StateDetectBean.StrongInfo>>() {}.type
            val strongInfoList = Gson().fromJson<List<StateDetectBean.StrongInfo>>(push.strongInfoJson, strongInfoType)
            // copy on a default StateDetectBean fills the fields by position: status, message,
            // code, strong list, level, title, weak list, timestamp.
            _stateDetectData.value =
                StateDetectBean().copy(push.status, push.message, push.code, strongInfoList,
                    push.level, push.title, weakInfoList, push.timestamp)
            ApiLogger.getInstance().d(TAG, "handlePush _stateDetectData.value:${_stateDetectData.value}")
            // The value was just assigned, so this block runs whenever parsing succeeds; if an
            // exception is thrown earlier, the timeout stays pending.
            _stateDetectData.value?.let {
                MainHandler.removeCallbacks(mTimeoutRunnable)
                ApiLogger.getInstance().d(TAG, "handlePush removeTimeoutRunnable")
            }
        } catch (e: Exception) {
            // A parse failure is only logged; the status is not changed, so the pending timeout
            // can still fire.
            ApiLogger.getInstance().d(TAG, "parse error")
            e.printStackTrace()
        }
    }

    fun requestCyborgOrderAndHotMapRecommend(needRequest: Boolean) {
        ApiLogger.getInstance().d(TAG, "requestCyborgOrderAndHotMapRecommend needRequest:$needRequest")
        if (needRequest) {
            viewModelScope.launch {
                // supervisorScope waits for both async children; an exception in one does not
                // cancel the other, and each await is caught so either failing leaves only its own half
                // of the common data null.
                supervisorScope {
                    // Both fetches start before either await, so they run concurrently.
                    val cyBorgOrder = async { StateDetectNet().fetchCyborgOrder() }
                    val hotMapRecommend = async { StateDetectNet().fetchHotMapRecommend() }
                    val orderResponse =
                        try {
                            cyBorgOrder.await()
                        } catch (e: Exception) {
                            ApiLogger.getInstance().e(TAG, "cyBorgOrder:${e}")
                            null
                        }
                    val hotRecommendResponse =
                        try {
                            hotMapRecommend.await()
                        } catch (e: Exception) {
                            ApiLogger.getInstance().e(TAG, "hotMapRecommend:${e}")
                            null
                        }
                    // Either field may be null when its fetch failed or returned no data.
                    _stateDetectCommonData.value = CommonDataBean()
                        .copy(orderResponse?.data, hotRecommendResponse?.data)
                    ApiLogger.getInstance().d(TAG, "handlePush _stateDetectCommonData.value:${_stateDetectCommonData.value}")
                    // Success is gated on detection data already being set; if no push has been
                    // handled yet, the status is left as it is.
                    _stateDetectData.value?.let {
                        _stateDetectStatus.value = StatusResult.Success
                    }
                }
            }
        } else {
            // Same gate without any network call, for callers that do not need the extra data.
            _stateDetectData.value?.let {
                _stateDetectStatus.value = StatusResult.Success
            }
        }
    }

    fun requestUpdateDriverFeature(
        updateFeature: List<StateDetectBean.WeakInfo.DriverFeature>?,
        callback: NetRequestCallback<BaseNetResponse>
    ) {
        // The coroutine is tied to viewModelScope; the result reaches the caller only through
        // callback.
        viewModelScope.launch {
            StateDetectNet().updateDriverFeature(updateFeature, callback)
        }
    }


}
