package com.didi.sdk.foundation.core.audiorecorder

import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecordServiceConfig.AudioRecordBizManagers.BizLogger
import com.didi.sdk.foundation.core.audiorecorder.recorder.RecordControlModule

/** The running recorder's parts, set by AudioRecordConfigRefresher on init. */
internal object AudioRecordRuntime {
    /**
     * These lateinit parts throw UninitializedPropertyAccessException if they are read before set
     * is called.
     */
    private lateinit var logger: BizLogger
    private lateinit var dispatcher: AudioRecordListenerDispatcher
    private lateinit var stateReporter: AudioRecordStateReporter
    /**
     * Made once together with the object. set never replaces it, so its state lasts across inits.
     */
    private val recorder = RecordControlModule()

    fun set(logger: BizLogger, dispatcher: AudioRecordListenerDispatcher, stateReporter: AudioRecordStateReporter) {
        this.logger = logger
        this.dispatcher = dispatcher
        this.stateReporter = stateReporter
    }

    fun logger(): BizLogger = logger

    fun dispatcher(): AudioRecordListenerDispatcher = dispatcher

    fun stateReporter(): AudioRecordStateReporter = stateReporter

    fun recorder(): RecordControlModule = recorder
}
