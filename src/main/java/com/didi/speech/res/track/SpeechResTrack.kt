/*
 * Reports a speech resource's type, version and download status as one tracking event, sent
 * through SpeechTrackUtil.
 */
package com.didi.speech.res.track

import com.didi.speech.res.hundredseventysevenikpsbxm.SpeechResConfig
import com.didi.speech.res.utils.SpeechTrackUtil

object SpeechResTrack {
    fun trackDownloadStatus(resType: String, version: Int, downloadStatus: Int) {
        // When SpeechResConfig.enableTrack() is false, no map is built and nothing is sent.
        if (SpeechResConfig.enableTrack()) {
            val map = HashMap<String, Any>()
            map["res_type"] = resType
            map["res_version"] = version
            map["download_status"] = downloadStatus
            SpeechTrackUtil.trackEvent(SpeechTrackEvents.TECH_SPEECH_RES_DOWNLOAD_STATUS, map)
        }
    }
}
