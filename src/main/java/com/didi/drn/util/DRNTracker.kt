package com.didi.drn.util

/**
 * Tracks the engine's steps (init and the like) with their result and time.
 */
class DRNTracker private constructor() {

    fun track(indicator: String, isSuccess: Boolean, errorMsg: String?, time: Long) {
        // A null error message is sent as Const.TRACK_END, so success entries carry it too.
        TrackProvider.getTrackConfig().track(
            TrackProvider.changeEngineModel("engine", indicator, isSuccess, errorMsg ?: Const.TRACK_END, time)
        )
    }

    companion object {
        private val INSTANCE = DRNTracker()

        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
