// Stand-in for React Native's UiThreadUtil (RN engine stand-in): main-thread checks and posts.
package com.facebook.react.bridge

import android.os.Handler
import android.os.Looper

object UiThreadUtil {
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun isOnUiThread() = Looper.getMainLooper().thread == Thread.currentThread()

    @JvmStatic
    fun assertOnUiThread() {
        check(isOnUiThread()) { "Expected to run on UI thread!" }
    }

    @JvmStatic
    fun runOnUiThread(runnable: Runnable) {
        // On the UI thread this runs the runnable at once, while React Native always posts it.
        if (isOnUiThread()) runnable.run() else handler.post(runnable)
    }
}
