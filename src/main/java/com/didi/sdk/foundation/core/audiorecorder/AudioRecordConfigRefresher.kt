package com.didi.sdk.foundation.core.audiorecorder

import android.content.Context
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordConfig
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizAudioUploader
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizEventTracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizOrderServingManager
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizPassportManager

/** Hands a new init's config to the manager that the SDK context reads and to the runtime. */
internal object AudioRecordConfigRefresher {

    /**
     * Runs on each init. It replaces every value an earlier init set in the service manager and
     * the runtime, and sets flag128 again from the login state.
     */
    fun refresh(
        contextSupplier: () -> Context?,
        debugSupplier: () -> Boolean,
        logger: BizLogger,
        eventTracker: BizEventTracker,
        dispatcher: AudioRecordListenerDispatcher,
        recordConfig: AudioRecordConfig,
        passportManager: BizPassportManager,
        orderServingManager: BizOrderServingManager,
        audioUploader: BizAudioUploader
    ) {
        AudioRecordServiceManager.refresh(
            contextSupplier, debugSupplier, recordConfig, logger, orderServingManager, audioUploader
        )
        // A new state reporter wraps this init's tracker each time. The recorder itself stays the
        // same across inits.
        AudioRecordRuntime.set(logger, dispatcher, AudioRecordStateReporter(eventTracker))
        // The login flag starts from the current state; later changes come as events.
        if (passportManager.isLogin()) {
            AudioRecordRuntime.recorder().enableFlag128()
        } else {
            AudioRecordRuntime.recorder().disableFlag128()
        }
    }
}
