package com.didi.sdk.foundation.core.audiorecorder.recorder

/**
 * The recorder's control state: whether it records now, and its flags (4 online with the mic,
 * 16 in a trip, 128 logged in).
 */
internal class RecordControlModule : RecorderFlags() {
    /**
     * Volatile, so a change made on one thread is seen by readers on other threads.
     */
    @Volatile
    var isRecording: Boolean = false
        private set

    fun startRecording() {
        isRecording = true
    }

    fun stopRecording() {
        isRecording = false
    }

    fun travelBegin() {
        enableFlag16()
    }
}
