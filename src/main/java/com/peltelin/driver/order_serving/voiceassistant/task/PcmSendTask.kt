/*
 * Streams 16 kHz PCM frames from a voice data source to DriverSpeechServer on an IO coroutine.
 * startSendData launches one loop that waits for the recorder, creates and starts a source, then
 * fetches frames and sends each non-null one. Null frames are counted, and once enough accumulate
 * the source is recreated. The loop ends when the scope is cancelled or stopDataSrc nulls the
 * source.
 */
package com.peltelin.driver.order_serving.voiceassistant.task

import com.didi.sdk.audiorecorder.AudioRecorderManager
import com.didi.sdk.business.api.ApiLogger
import com.didi.sdk.business.api.ContextProvider
import com.peltelin.driver.order_serving.voiceassistant.VoiceAssistantHelper
import com.peltelin.driver.order_serving.voiceassistant.hundredseventysevenikpsbxm.IVoiceDataSource
import com.xiaoju.didispeech.client.DriverSpeechServer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

open class PcmSendTask {
    /**
     * Volatile because the IO loop reads this while stopDataSrc may clear it from another thread;
     * clearing it ends the send loop.
     */
    @Volatile
    private var mVoiceDataSrc: IVoiceDataSource? = null
    private var mSendJob: Job? = null
    /**
     * Null frames since the source last started; only startDataSrc resets it, a sent frame does
     * not.
     */
    private var mRetryCount = 0
    private val MAX_RETRY_COUNT = 100
    private val mCoroutineScope: CoroutineScope = CoroutineScope(Dispatchers.IO)

    @Synchronized
    fun startSendData() {
        // A non-null source or a running send job means a send loop already exists, so a second
        // call does nothing.
        if (mVoiceDataSrc != null || mSendJob?.isActive == true) {
            return
        }
        ApiLogger.getInstance()
            .log("VoiceAssistantHelper -> ", "PcmSendTask -> startSendData")
        mSendJob = mCoroutineScope.launch {
            startDataSrc()
            while (isActive && mVoiceDataSrc != null) {
                val frame = mVoiceDataSrc?.fetchPcm16kVoiceFrame()
                if (frame != null) {
                    try {
                        DriverSpeechServer.getInstance(ContextProvider.getInstance().getContext())
                            .sendPcmData(frame, frame.size)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                } else {
                    // Counts 0 to 99 increment, so the 101st null frame since the last start
                    // recreates the source.
                    if (mRetryCount < MAX_RETRY_COUNT) {
                        mRetryCount++
                    } else {
                        startDataSrc()
                    }
                }
            }
            // Runs once the loop exits through cancellation or a cleared source, releasing
            // whatever source remains.
            stopDataSrc()
        }
    }

    private fun startDataSrc() {
        ApiLogger.getInstance()
            .log("VoiceAssistantHelper -> ", "PcmSendTask -> startDataSrc")
        // Releases any previous source before the wait.
        stopDataSrc()
        // Busy-waits until the recorder is ready and a data source could be created
        while (mCoroutineScope.isActive && mVoiceDataSrc == null) {
            if (AudioRecorderManager.getInstance().isRecording()) {
                mVoiceDataSrc = VoiceAssistantHelper.createAudioSource()
            }
        }
        // Still null if the scope was cancelled during the wait, so start is skipped.
        mVoiceDataSrc?.start()
        mRetryCount = 0
    }

    fun stopDataSrc() {
        ApiLogger.getInstance()
            .log("VoiceAssistantHelper -> ", "PcmSendTask -> stopDataSrc")
        mVoiceDataSrc?.stop()
        mVoiceDataSrc = null
    }

    fun onDestroyTask() {
        ApiLogger.getInstance()
            .log("VoiceAssistantHelper -> ", "PcmSendTask -> onDestroyTask")
        stopDataSrc()
        // Cancelling the scope makes both isActive checks fail, ending the wait and send loops.
        mCoroutineScope.cancel()
    }
}
