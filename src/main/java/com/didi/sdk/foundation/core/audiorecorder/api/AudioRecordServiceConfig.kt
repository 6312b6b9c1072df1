package com.didi.sdk.foundation.core.audiorecorder.api

import android.content.Context
import androidx.fragment.app.FragmentActivity

/**
 * What the app hands the recording service: its context, debug mode, the current screen and the
 * business managers the recorder follows.
 */
class AudioRecordServiceConfig(
    val context: Context,
    val isDebugMode: Boolean,
    val bizManagers: AudioRecordBizManagers,
    private val activitySupplier: () -> FragmentActivity? = { null }
) {
    // Asks the supplier on every read. With the default supplier it is always null.
    val activity: FragmentActivity?
        get() = activitySupplier()

    // Every manager defaults to null, so the app passes only the ones it has. The delegates treat
    // a missing manager as logged out, offline or not serving.
    class AudioRecordBizManagers(
        val passportManager: BizPassportManager? = null,
        val onlineStateManager: BizOnlineStateManager? = null,
        val orderServingManager: BizOrderServingManager? = null,
        val ttsService: TtsService? = null,
        val eventTracker: BizEventTracker? = null,
        val logger: BizLogger? = null,
        val bizViewService: BizViewService? = null,
        val audioUploader: BizAudioUploader? = null,
        val productProvider: BizProductProvider? = null
    ) {

        interface BizPassportManager {
            fun isLogin(): Boolean

            fun registerLoginStateChangedListener(listener: LoginStateChangedListener)

            fun unregisterLoginStateChangedListener(listener: LoginStateChangedListener)

            interface LoginStateChangedListener {
                fun onLoginStateChanged(isLogin: Boolean)
            }
        }

        interface BizOnlineStateManager {
            fun isOnline(): Boolean

            fun registerOnlineStateChangedListener(listener: OnlineStateChangedListener)

            fun unregisterOnlineStateChangedListener(listener: OnlineStateChangedListener)

            interface OnlineStateChangedListener {
                fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean)
            }
        }

        interface BizOrderServingManager {
            fun isServing(): Boolean

            fun registerTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun unregisterTravelServingStateChangedListener(listener: TravelServingStateChangedListener)

            fun registerOrderOrStateChangeListener(listener: OrderOrStateChangedListener)

            fun unregisterOrderOrStateChangeListener(listener: OrderOrStateChangedListener)

            interface BizOrder {
                val orderId: String
            }

            interface TravelServingStateChangedListener {
                fun onTravelBegin()

                /**
                 * The order may be null when a trip ends.
                 */
                fun onTravelEnd(order: BizOrder?)
            }

            interface OrderOrStateChangedListener {
                fun onOrderOrStateChanged(order: BizOrder)
            }
        }

        interface TtsService {
            fun registerTtsListener(listener: TtsListener)

            fun unregisterTtsListener(listener: TtsListener)

            interface TtsListener {
                fun onTtsStart(taskId: Int, ttsData: ByteArray?, len: Int)

                fun onTtsStop(taskId: Int)
            }
        }

        interface BizEventTracker {
            /**
             * Attribute values may be null, as with the error message of a failed upload.
             */
            fun trackEvent(eventId: String, attrs: Map<String, Any?>)
        }

        interface BizLogger {
            fun log(msg: String)

            fun log(msg: String, tr: Throwable?)
        }

        /** Shows the app's "microphone is off, go open it" guide for a scene. */
        interface BizViewService {
            /**
             * scene is one of the SceneId values.
             */
            fun showMicPermissionGuide(activity: FragmentActivity, @SceneId scene: Int)
        }

        interface BizAudioUploader {
            /**
             * The callback's onFailure carries no detail. The uploader delegate also calls it when
             * no uploader is set.
             */
            fun upload(url: String, params: Map<String, Any>, callback: UploadCallback)

            interface UploadCallback {
                fun onSuccess(response: UploadResponse)

                fun onFailure()
            }

            interface UploadResponse {
                val errno: Int
                val errmsg: String?
                val retry: Int
            }
        }

        interface BizProductProvider {
            fun getBaseProduct(): Product?

            interface Product {
                val productId: Int
            }
        }
    }
}
