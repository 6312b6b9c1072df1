package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizProductProvider
import com.didi.sdk.foundation.core.audiorecorder.recorder.AudioRecordServiceConfigImpl
import java.util.Locale

/**
 * What the recorder SDK's context reads: set by AudioRecordConfigRefresher on each init, read
 * through the suppliers at call time.
 */
object AudioRecordServiceManager {
    /**
     * Until refresh runs, context reads null and debug reads false. The lateinit fields below
     * throw if they are read first.
     */
    private var contextSupplier: () -> Context? = { null }
    private var debugSupplier: () -> Boolean = { false }
    private var orderServingManager: BizOrderServingManager? = null

    lateinit var config: AudioRecordConfig
        private set
    lateinit var logger: BizLogger
        private set
    lateinit var bizAudioUploader: BizAudioUploader
        private set
    /**
     * refresh doesn't touch productProvider or scene, so both keep their values across inits.
     */
    var productProvider: BizProductProvider? = null

    /** The scene of the last microphone request; 0 is the default scene. */
    var scene: Int = 0

    internal fun refresh(
        contextSupplier: () -> Context?,
        debugSupplier: () -> Boolean,
        config: AudioRecordConfig,
        logger: BizLogger,
        orderServingManager: BizOrderServingManager,
        audioUploader: BizAudioUploader
    ) {
        this.contextSupplier = contextSupplier
        this.debugSupplier = debugSupplier
        this.config = config
        this.logger = logger
        this.orderServingManager = orderServingManager
        this.bizAudioUploader = audioUploader
    }

    /**
     * Asks the supplier on every read, so the value reflects the app's state at call time.
     */
    val context: Context?
        get() = contextSupplier()

    val isDebugEnabled: Boolean
        get() = debugSupplier()

    /**
     * With no order manager, or one that is not serving, the trip state is idle.
     */
    val tripState: String
        get() = if (orderServingManager?.isServing() == true) TRIP_STATE_SERVING else TRIP_STATE_IDLE

    /**
     * All three names give the same MIXING_TAG.
     */
    val bizManagerName: String
        get() = AudioRecordServiceConfigImpl.MIXING_TAG

    val audioUploaderName: String
        get() = AudioRecordServiceConfigImpl.MIXING_TAG

    val netUploaderName: String
        get() = AudioRecordServiceConfigImpl.MIXING_TAG

    /**
     * The BCP 47 tag of the default locale at read time, such as "en-US".
     */
    val locale: String
        get() = Locale.getDefault().toLanguageTag()

    val isDefaultScene: Boolean
        get() = scene == 0

    /**
     * Null when no provider is set or the provider has no base product.
     */
    val baseProduct: BizProductProvider.Product?
        get() = productProvider?.getBaseProduct()

    const val TRIP_STATE_SERVING = "serving"
    const val TRIP_STATE_IDLE = "idle"
}
