package com.didi.sdk.foundation.core.audiorecorder.api

import androidx.fragment.app.FragmentActivity

/** Asks for the microphone from a screen, through the recording service. */
class AudioRecorderProvider private constructor() {

    /**
     * Goes through AudioRecorder. With no service loaded, nothing happens and the callback is
     * never called.
     */
    fun show(curPage: FragmentActivity?, callback: MicPermissionCheckCallback?) {
        AudioRecorder.getInstance().requestMicPermission(curPage, callback)
    }

    companion object {
        @JvmField
        val instance = AudioRecorderProvider()

        @JvmStatic
        fun getInstance(): AudioRecorderProvider = instance
    }
}
