/*
 * Holds the event id used to track speech resource download status.
 */
package com.didi.speech.res.track

object SpeechTrackEvents {

    const val TECH_SPEECH_RES_DOWNLOAD_STATUS: String = "tech_speech_res_download_status"
}
