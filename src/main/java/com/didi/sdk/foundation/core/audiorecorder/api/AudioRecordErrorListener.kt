package com.didi.sdk.foundation.core.audiorecorder.api

/** Told when recording fails to start. */
interface AudioRecordErrorListener {
    /**
     * The code is passed on as an Int; no meanings are defined here.
     */
    fun onError(errCode: Int)
}
