package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity
import com.didichuxing.foundation.spi.ServiceLoader

/** The app's entry to the recording service, which it loads by SPI. */
class AudioRecorder private constructor() {

    /** The registered service; null when no provider is registered. */
    val service: AudioRecordServiceProvider? by lazy {
        // Loaded once on first access and kept, even when the result is null. In that case every
        // call below does nothing.
        ServiceLoader.load(AudioRecordServiceProvider::class.java).get()
    }

    /**
     * False, not an error, when no service is loaded.
     */
    val isRecording: Boolean
        get() = service?.isRecording() == true

    val isInitialized: Boolean
        get() = service?.isInitialized() == true

    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig) {
        service?.init(recordConfig, serviceConfig)
    }

    fun startRecord() {
        service?.startRecord()
    }

    fun pauseRecord() {
        service?.pauseRecord()
    }

    fun stopRecord() {
        service?.stopRecord()
    }

    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        service?.requestMicPermission(curPage, callback)
    }

    companion object {
        @JvmField
        val instance = AudioRecorder()

        @JvmStatic
        fun getInstance(): AudioRecorder = instance
    }
}
