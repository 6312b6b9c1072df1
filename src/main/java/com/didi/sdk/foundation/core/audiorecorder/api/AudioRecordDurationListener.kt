package com.didi.sdk.foundation.core.audiorecorder.api

/** Told of the recorded duration as it grows. */
interface AudioRecordDurationListener {
    /**
     * The duration is an Int here, while upload records carry a Long.
     */
    fun onTimeTick(duration: Int)
}
