package com.didi.sdk.foundation.core.audiorecorder.api

/** The answer of a microphone permission check or request. */
interface MicPermissionCheckCallback {
    fun onPermissionGranted()

    fun onPermissionDenied()
}
