/*
 * Collects recorded 16 kHz PCM frames that the recorder pushes into a queue and hands them out one
 * at a time to a reader. start registers this object as a consumer with the general recorder, and
 * stop unregisters it. Both clear the queue, so frames from an earlier session are never read.
 */
package com.peltelin.driver.order_serving.voiceassistant

import com.didi.sdk.audiorecorder.helper.recorder.Supporter
import com.didi.sdk.audiorecorder.AudioRecordManager
import com.didi.sdk.business.api.ApiLogger

import java.util.concurrent.LinkedBlockingDeque
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicBoolean

internal class RecordDataBuffer private constructor() : Supporter.Pcm16kConsumer {

    private val cache = LinkedBlockingDeque<ByteArray>()
    private val startedFlag = AtomicBoolean(false)

    // Waits up to one second for the next recorded frame.
    val frame: ByteArray?
        get() {
            // Reads before start or after stop return null at once instead of waiting.
            if (!startedFlag.get()) {
                return null
            }

            return try {
                // Gives null when no frame arrives within the timeout or the wait is interrupted.
                cache.poll(1000, TimeUnit.MILLISECONDS)
            } catch (e: Exception) {
                null
            }
        }

    companion object {
        fun create(): RecordDataBuffer? {
            if (!AudioRecordManager.generalRecord().initialized()) {
                return null
            }

            return RecordDataBuffer()
        }
    }

    override fun onPcm16kFeed(bytes: ByteArray, length: Int) {
        // The length argument is ignored and the whole array is queued. The unbounded deque lets
        // the recorder add frames without waiting.
        cache.add(bytes)
    }

    override fun setPcm16kProvider(pcm16kProvider: Supporter.Pcm16kProvider) {
        // Not used.
    }

    fun start() {
        if (startedFlag.get()) {
            return
        }

        cache.clear()
        ApiLogger.getInstance().info(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer start")
        startedFlag.set(true)
        AudioRecordManager.generalRecord().addPcm16kPicker(this)
    }

    fun stop() {
        if (!startedFlag.get()) {
            return
        }

        ApiLogger.getInstance().info(VoiceAssistantHelper.TAG, "DefaultAudioSource -> RecordDataBuffer stop")
        startedFlag.set(false)
        AudioRecordManager.generalRecord().removePcm16kPicker(this)
        cache.clear()
    }
}
