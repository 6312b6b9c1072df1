package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/** The recording service: one init per config, then recording, listeners, uploads and the mic. */
interface AudioRecordServiceProvider {
    /**
     * AudioRecorder forwards to these methods only when a provider is registered.
     */
    fun init(recordConfig: AudioRecordConfig, serviceConfig: AudioRecordServiceConfig)

    fun isInitialized(): Boolean

    fun isRecording(): Boolean

    fun startRecord()

    /**
     * The overload that takes a length in milliseconds.
     */
    fun startRecord(durationInMillis: Long)

    fun pauseRecord()

    fun stopRecord()

    fun registerRecordStateListener(listener: AudioRecordStateListener)

    fun unregisterRecordStateListener(listener: AudioRecordStateListener)

    fun registerRecordErrorListener(listener: AudioRecordErrorListener)

    fun unregisterRecordErrorListener(listener: AudioRecordErrorListener)

    fun registerRecordDurationListener(listener: AudioRecordDurationListener)

    fun unregisterRecordDurationListener(listener: AudioRecordDurationListener)

    fun registerRecordUploadListener(listener: AudioRecordUploadListener)

    fun unregisterRecordUploadListener(listener: AudioRecordUploadListener)

    fun resumeUploadTasks()

    fun sliceAudioFile()

    fun isMicPermissionGranted(): Boolean

    /**
     * This overload takes no scene. The two below take a SceneId value.
     */
    fun requestMicPermission(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    fun checkMicPermission(@SceneId scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)

    fun requestMicPermission(@SceneId scene: Int, curPage: FragmentActivity?, callback: MicPermissionCheckCallback?)
}
