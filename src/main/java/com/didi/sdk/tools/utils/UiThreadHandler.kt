package com.didi.sdk.tools.utils

import android.os.Handler
import android.os.Looper

/** Runs work on the main thread. */
class UiThreadHandler {
    companion object {
        private val handler by lazy { Handler(Looper.getMainLooper()) }

        @JvmStatic
        fun post(task: Runnable): Boolean = handler.post(task)

        @JvmStatic
        fun postDelayed(task: Runnable, delayMillis: Long): Boolean = handler.postDelayed(task, delayMillis)

        @JvmStatic
        fun removeCallbacks(task: Runnable) = handler.removeCallbacks(task)
    }
}
