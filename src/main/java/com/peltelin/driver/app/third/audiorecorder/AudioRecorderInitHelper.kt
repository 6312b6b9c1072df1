package com.peltelin.driver.app.third.audiorecorder

import android.app.Application
import android.os.Bundle
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.AccountServiceProvider
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.DriverInfoService
import com.didi.sdk.business.api.DriverInfoServiceProvider
import com.didi.sdk.business.api.LoginInfo
import com.didi.sdk.business.api.serving.ServingManager
import com.didi.sdk.business.api.serving.ServingServiceProvider
import com.didi.sdk.business.core.carstatus.api.CarStatusServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateBusinessServiceProvider
import com.didi.sdk.business.core.carstatus.api.OnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizProductProvider
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.sdk.foundation.net.BaseNetResponse
import com.didi.sdk.foundation.net.NetManager
import com.didi.sdk.foundation.net.NetRequest
import com.didi.sdk.foundation.net.NetRequestCallback
import com.didichuxing.foundation.rpc.annotation.ThreadType
import com.didichuxing.omega.sdk.init.OmegaSDK
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Sets up recording during service, and logs its steps under one tag: the recording service is
 * loaded by SPI and given the app's login, online and serving state, its tracker, logger and an
 * uploader over the app's net layer.
 */
object AudioRecorderInitHelper {

    private const val TAG = "AudioRecorderInitHelper"
    private const val UPLOAD_PATH = "/audio/upload"

    /**
     * The app's listener that stands for each of the recorder's (one dispatcher listens to all),
     * so that unregister removes it.
     */
    private val loginForwarders = ConcurrentHashMap<Any, DriverInfoServiceProvider.LoginStateChangedListener>()
    /**
     * getOrPut hands back the same forwarder for a listener registered twice.
     */
    private val onlineForwarders = ConcurrentHashMap<Any, OnlineForwarder>()
    private val travelForwarders = ConcurrentHashMap<Any, ServingServiceProvider.ServingListener>()
    private val orderForwarders = ConcurrentHashMap<Any, ServingServiceProvider.ServingListener>()

    @JvmStatic
    fun init(app: Application, isMainProcess: Boolean) {
        log("init, main process: $isMainProcess")
        // Only the main process sets up recording; other processes only log the call.
        if (!isMainProcess) {
            return
        }
        // Flags 0 fetch the basic package info, enough for versionCode and lastUpdateTime below.
        val info = app.packageManager.getPackageInfo(app.packageName, 0)
        // Token and host are read once here; a missing token becomes an empty string. The upload
        // URL is the API host followed by UPLOAD_PATH. The suppression covers versionCode,
        // deprecated in favour of longVersionCode.
        @Suppress("DEPRECATION")
        val recordConfig = AudioRecordConfig(
            File(app.filesDir, "audio_record"), info.versionCode, 1, info.lastUpdateTime,
            LoginInfo.getInstance().token ?: "", null,
            NetManager.hostOf(LoginInfo.getInstance().host) + UPLOAD_PATH
        )
        // The managers built here read login, online and serving state at each call, not now.
        AudioRecorder.getInstance().init(recordConfig, AudioRecordServiceConfig(app, false, bizManagers()))
        AudioRecordManager.generalRecord().init()
    }

    private fun bizManagers() = AudioRecordBizManagers(
        passportManager = object : BizPassportManager {
            // Logged in only with a valid session; a null session counts as logged out.
            override fun isLogin(): Boolean = AccountServiceProvider.getInstance().session?.isValid == true
            override fun registerLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) =
                DriverInfoService.getProvider().addLoginStateChangedListener(loginForwarders.getOrPut(listener) {
                    DriverInfoServiceProvider.LoginStateChangedListener { listener.onLoginStateChanged(it) }
                })
            // remove also drops the forwarder, so a later register builds a new one.
            override fun unregisterLoginStateChangedListener(listener: BizPassportManager.LoginStateChangedListener) =
                DriverInfoService.getProvider().removeLoginStateChangedListener(loginForwarders.remove(listener))
        },
        onlineStateManager = object : BizOnlineStateManager {
            override fun isOnline(): Boolean = CarStatusServiceProvider.getInstance().isOnline
            override fun registerOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) =
                OnlineStateManager.getInstance().addListener(onlineForwarders.getOrPut(listener) { OnlineForwarder(listener) })
            override fun unregisterOnlineStateChangedListener(listener: BizOnlineStateManager.OnlineStateChangedListener) =
                OnlineStateManager.getInstance().removeListener(onlineForwarders.remove(listener))
        },
        orderServingManager = object : BizOrderServingManager {
            override fun isServing(): Boolean = ServingServiceProvider.getInstance().isServing
            override fun registerTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) =
                addServingListener(travelForwarders, listener) { serving -> if (serving) listener.onTravelBegin() else listener.onTravelEnd(null) }
            override fun unregisterTravelServingStateChangedListener(listener: BizOrderServingManager.TravelServingStateChangedListener) =
                removeServingListener(travelForwarders, listener)
            // The order in service, each time serving starts.
            override fun registerOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) =
                addServingListener(orderForwarders, listener) {
                    // Runs on each serving change, true or false; with no current serving order
                    // the listener is skipped.
                    val order = ServingManager.getInstance().currentServing ?: return@addServingListener
                    listener.onOrderOrStateChanged(object : BizOrderServingManager.BizOrder {
                        // A null order id is sent as an empty string.
                        override val orderId: String = order.orderId ?: ""
                    })
                }
            override fun unregisterOrderOrStateChangeListener(listener: BizOrderServingManager.OrderOrStateChangedListener) =
                removeServingListener(orderForwarders, listener)
        },
        // The base product is the business of the order in service.
        productProvider = object : BizProductProvider {
            // Null when nothing is in service.
            override fun getBaseProduct(): BizProductProvider.Product? = ServingManager.getInstance().currentServing?.let { serving ->
                object : BizProductProvider.Product {
                    override val productId = serving.businessId
                }
            }
        },
        eventTracker = object : AudioRecordBizManagers.BizEventTracker {
            override fun trackEvent(eventId: String, attrs: Map<String, Any?>) = OmegaSDK.trackEvent(eventId, attrs)
        },
        logger = object : AudioRecordBizManagers.BizLogger {
            override fun log(msg: String) = AudioRecorderInitHelper.log(msg)
            // A null Throwable adds only a trailing space: log("upload failed", null) writes
            // "upload failed ".
            override fun log(msg: String, tr: Throwable?) = AudioRecorderInitHelper.log("$msg ${tr ?: ""}")
        },
        audioUploader = object : BizAudioUploader {
            override fun upload(url: String, params: Map<String, Any>, callback: BizAudioUploader.UploadCallback) {
                // The token is read at each upload, unlike the one fixed in the config at init.
                val request = NetRequest.Builder().setUrl(url).addParams(params)
                    .setToken(LoginInfo.getInstance().token).setThreadType(ThreadType.WORKER).build()
                NetManager.getInstance().send(request, object : NetRequestCallback<BaseNetResponse> {
                    override fun onReceiveResponse(id: String?, response: BaseNetResponse?) {
                        // Every received response reaches onSuccess, whatever its errno; only net
                        // errors reach onFailure.
                        callback.onSuccess(object : BizAudioUploader.UploadResponse {
                            // A response without errno reads as 0, and retry is always 0.
                            override val errno = response?.errno ?: 0
                            override val errmsg = response?.errmsg
                            override val retry = 0
                        })
                    }

                    // The error response is dropped; onFailure carries no details.
                    override fun onReceiveError(id: String?, response: BaseNetResponse?) = callback.onFailure()
                })
            }
        }
    )

    private fun addServingListener(
        forwarders: ConcurrentHashMap<Any, ServingServiceProvider.ServingListener>, listener: Any,
        onServingChanged: (Boolean) -> Unit
    ) = ServingServiceProvider.getInstance().addServingListener(forwarders.getOrPut(listener) {
        // Built once per listener; onServingChanged from a later registration of the same listener
        // is ignored.
        ServingServiceProvider.ServingListener(onServingChanged)
    })

    private fun removeServingListener(forwarders: ConcurrentHashMap<Any, ServingServiceProvider.ServingListener>, listener: Any) =
        ServingServiceProvider.getInstance().removeServingListener(forwarders.remove(listener))

    /** Tells the recorder's listener of each online and offline event of the app. */
    private class OnlineForwarder(private val listener: BizOnlineStateManager.OnlineStateChangedListener) :
        OnlineStateBusinessServiceProvider.StartOffListener, OnlineStateBusinessServiceProvider.EndOffListener {
        // Start-off counts as online and end-off as offline; isForOnline and params are ignored,
        // and the second argument is always false.
        override fun onStartOff(isForOnline: Boolean, params: Bundle) = listener.onOnlineStateChanged(true, false)
        override fun onEndOff(isForOnline: Boolean, params: Bundle) = listener.onOnlineStateChanged(false, false)
    }

    @JvmStatic
    fun log(msg: String) {
        // Every step logs at info level under TAG, including the recorder's own lines.
        ApiLogger.getInstance().info(TAG, msg)
    }
}
