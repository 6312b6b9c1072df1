/*
 * Defers a serving recording start while the OneSdk recorder is busy, behind a remote toggle.
 * voiceCollectIntercept checks both recorders, tracks the deferral and registers a finish callback
 * that tracks again and then calls AudioRecordServingCacheManager.startRecord with the same type.
 */
package com.peltelin.driver.app.third.audiorecorder

import com.didi.sdk.business.api.ApolloClient
import com.didi.sdk.business.api.Tracker
import com.didi.sdk.foundation.core.audiorecorder.api.AudioRecorder
import com.didi.security.onesdk.OneSdkAudioRecorder

object VoiceCollectCheckManager {

    private fun getVoiceCollectCheckApolloToggles(): Boolean {
        val mToggle =
            ApolloClient.getInstance().getToggle("hhdriver_voice_collect_check_logic_control", false)
        return mToggle.allow()
    }

    /**
     * True means a deferred start was registered, while a disabled toggle or no conflict between
     * the recorders gives false.
     */
    fun voiceCollectIntercept(type: String): Boolean {
        if (getVoiceCollectCheckApolloToggles().not()) return false
        if (!AudioRecorder.getInstance().isRecording && OneSdkAudioRecorder.isRecording()) {
            AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> serving not recording && onesdk audio is recording, startRecord delay： $type，wait onesdk audio finish, then start record")
            trackEvent(0)
            OneSdkAudioRecorder.addFinishCallback {
                startDelayedRecord(type)
            }
            return true
        }
        return false
    }

    private fun startDelayedRecord(type: String) {
        AudioRecorderInitHelper.log("AudioRecordServingCacheManager -> onesdk audio finished, ready start record")
        trackEvent(1)
        AudioRecordServingCacheManager.startRecord(type)
    }

    /**
     * A value of 0 marks the deferral and 1 the deferred start, and the status field notes whether
     * OneSdk is recording at that moment.
     */
    private fun trackEvent(isFinished: Int){
        val map = mutableMapOf<String, Any>()
        map["voice_collect_finished"] = isFinished
        map["voice_collect_status"] = if(OneSdkAudioRecorder.isRecording()) 1 else 0
        Tracker.getInstance().trackEvent("tech_voice_collect_check", map)
    }
}
