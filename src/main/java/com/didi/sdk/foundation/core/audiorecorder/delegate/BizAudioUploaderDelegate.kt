package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader

/** The app's audio uploader, looked up on each call; an upload with none fails. */
internal class BizAudioUploaderDelegate(private val acquire: () -> BizAudioUploader?) : BizAudioUploader {
    override fun upload(url: String, params: Map<String, Any>, callback: BizAudioUploader.UploadCallback) {
        val uploader = acquire()
        // With no uploader the callback still gets onFailure, so an upload never goes unanswered
        // for lack of one.
        if (uploader == null) {
            callback.onFailure()
        } else {
            uploader.upload(url, params, callback)
        }
    }
}
