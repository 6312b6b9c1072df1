package com.didi.sdk.foundation.core.audiorecorder.api

/** Told when recording starts, resumes, pauses or stops. */
interface AudioRecordStateListener {
    /**
     * An implementer must provide all four callbacks, even as no-ops.
     */
    fun onAudioRecordStart()

    fun onAudioRecordResume()

    fun onAudioRecordPause()

    fun onAudioRecordStop()
}
