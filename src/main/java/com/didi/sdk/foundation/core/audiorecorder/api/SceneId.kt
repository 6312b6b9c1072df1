package com.didi.sdk.foundation.core.audiorecorder.api

/** The scene that asks for the microphone: 0 default, then start-off, auto-end-off, trip check. */
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.FIELD, AnnotationTarget.FUNCTION)
annotation class SceneId {
    /**
     * The annotation has SOURCE retention, so at runtime a scene is a plain Int.
     * AudioRecordServiceManager treats only 0 as the default scene.
     */
    companion object {
        const val DEFAULT = 0
        const val START_OFF = 1
        const val AUTO_END_OFF = 2
        const val TRIP_CHECK = 3
    }
}
