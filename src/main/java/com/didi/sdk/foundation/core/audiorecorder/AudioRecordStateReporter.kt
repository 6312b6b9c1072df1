package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.audiorecorder.model.RecordResult
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker

/** Tracks the recorder's state changes and upload results as events. */
internal class AudioRecordStateReporter(private val tracker: BizEventTracker) {

    /**
     * All state changes share one event id and are told apart by the "type" attribute.
     */
    fun onMicPermissionChanged(granted: Boolean) {
        tracker.trackEvent(EVENT_STATE, mapOf("type" to "mic", "value" to granted))
    }

    fun onLoginStateChanged(isLogin: Boolean) {
        tracker.trackEvent(EVENT_STATE, mapOf("type" to "login", "value" to isLogin))
    }

    fun onOnlineStateChanged(isOnline: Boolean, triggeredBySetOnline: Boolean) {
        tracker.trackEvent(EVENT_STATE, mapOf("type" to "online", "value" to isOnline, "manual" to triggeredBySetOnline))
    }

    /**
     * A success is tracked with errno 0, so both upload outcomes carry the same attributes.
     */
    fun onUploadSuccess(result: RecordResult) {
        tracker.trackEvent(EVENT_UPLOAD, mapOf("file" to result.fileName, "duration" to result.duration, "errno" to 0))
    }

    /**
     * The error attribute is null when no throwable is given.
     */
    fun onUploadFail(result: RecordResult, errNo: Int, throwable: Throwable?) {
        tracker.trackEvent(
            EVENT_UPLOAD,
            mapOf("file" to result.fileName, "duration" to result.duration, "errno" to errNo, "error" to throwable?.message)
        )
    }

    private companion object {
        const val EVENT_STATE = "audio_record_state"
        const val EVENT_UPLOAD = "audio_record_upload"
    }
}
