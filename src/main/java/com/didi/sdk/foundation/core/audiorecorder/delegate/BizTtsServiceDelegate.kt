package com.didi.sdk.foundation.core.audiorecorder.delegate

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.TtsService

/** The app's TTS service, looked up on each call. */
internal class BizTtsServiceDelegate(private val acquire: () -> TtsService?) : TtsService {
    /**
     * With no service at call time, the listener is neither registered nor kept.
     */
    override fun registerTtsListener(listener: TtsService.TtsListener) {
        acquire()?.registerTtsListener(listener)
    }

    override fun unregisterTtsListener(listener: TtsService.TtsListener) {
        acquire()?.unregisterTtsListener(listener)
    }
}
