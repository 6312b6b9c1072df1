package com.didi.sdk.foundation.core.audiorecorder.recorder

import com.didi.sdk.audiorecorder.AudioRecordContext
import com.didi.sdk.audiorecorder.helper.AudioUploader
import com.didi.sdk.audiorecorder.helper.recorder.AudioRecorder
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordRuntime
import com.didi.sdk.foundation.core.audiorecorder.AudioRecordServiceManager
import com.didi.sdk.foundation.core.audiorecorder.mic_permission.MicPermissionChecker
import com.didi.sdk.log.util.MainHandler
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOnlineStateManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService
import com.didichuxing.foundation.spi.ServiceLoader
import java.io.File

/**
 * Drives the recorder SDK: builds its recorder and uploader over the app's SDK context (the
 * provider registered under the mixing alias) and passes start, pause, stop, slice and upload
 * resume on to them. The dispatcher hears the SDK's events.
 */
internal class AudioRecorderController(
    private val permissionChecker: MicPermissionChecker,
    private val passportManager: BizPassportManager,
    private val onlineStateManager: BizOnlineStateManager,
    private val orderServingManager: BizOrderServingManager,
    private val ttsService: TtsService
) {
    private var recorder: AudioRecorder? = null
    private var uploader: AudioUploader? = null
    /**
     * One shared instance, so the removeCallbacks calls in startRecord and stop can cancel a
     * pending timed stop. A new lambda each time could not be removed.
     */
    private val stopTask = Runnable { stop() }

    fun init() {
        val control = AudioRecordRuntime.recorder()
        // The flag is set only when the driver is online and the mic permission is granted
        // together.
        if (onlineStateManager.isOnline() && permissionChecker.isMicPermissionGranted()) {
            control.enableFlag4()
        }
        if (orderServingManager.isServing()) {
            control.travelBegin()
        }
    }

    fun prepare() {
        // If no provider is registered under the alias, this throws. Recorder and uploader then
        // keep their earlier values.
        val sdkContext = ServiceLoader.load(AudioRecordContext::class.java, AudioRecordServiceConfigImpl.MIXING_TAG).get()
            ?: error("no AudioRecordContext registered as " + AudioRecordServiceConfigImpl.MIXING_TAG)
        val dispatcher = AudioRecordRuntime.dispatcher()
        val newUploader = AudioUploader(sdkContext, AudioRecordServiceManager.config.uploadUrl)
        newUploader.setUploadListener(dispatcher)
        val newRecorder = AudioRecorder(File(sdkContext.cacheDirPath), newUploader)
        newRecorder.setRecordListener(dispatcher)
        newRecorder.setOnErrorListener(dispatcher)
        newRecorder.setDurationChangedListener(dispatcher)
        // Assigned last, after every listener is wired, so a failure above leaves the previous
        // pair in place.
        uploader = newUploader
        recorder = newRecorder
    }

    /**
     * False before prepare, while the recorder is still null.
     */
    fun isRecording(): Boolean = recorder?.isRecording == true

    /** A positive duration stops the recording after that many milliseconds. */
    fun startRecord(durationInMillis: Long) {
        // Before prepare this does nothing, and no stop gets scheduled.
        val r = recorder ?: return
        // Drops a timed stop left by an earlier start, so it cannot cut this recording short.
        MainHandler.removeCallbacks(stopTask)
        r.start()
        // Zero or a negative value records until stop is called.
        if (durationInMillis > 0) {
            MainHandler.postDelayed(stopTask, durationInMillis)
        }
    }

    fun pause() {
        recorder?.pause()
    }

    fun stop() {
        // Cancelled first, so a stop made by hand leaves no timed stop to fire later into a
        // following recording.
        MainHandler.removeCallbacks(stopTask)
        recorder?.stop()
    }

    fun resumeUploadTasks() {
        uploader?.resume()
    }

    fun sliceAudioFile() {
        recorder?.slice()
    }
}
