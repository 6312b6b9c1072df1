package com.didi.sdk.tools.utils

import com.didi.sdk.log.util.MainHandler

/** Runs work on the main thread, through [MainHandler]. */
class UiThreadHandler {
    companion object {
        /**
         * Cancel with removeCallbacks, passing the same Runnable instance.
         */
        @JvmStatic
        fun postDelayed(task: Runnable, delayMillis: Long): Boolean = MainHandler.postDelayed(task, delayMillis)

        @JvmStatic
        fun removeCallbacks(task: Runnable) = MainHandler.removeCallbacks(task)
    }
}
