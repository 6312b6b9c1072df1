// Stand-in for React Native's ReactInstanceManager (RN engine stand-in): creates the React context
// (no JS engine behind it) and tells the listeners on the main thread.
package com.facebook.react

import android.content.Context
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import com.facebook.react.bridge.UiThreadUtil
import java.util.concurrent.CopyOnWriteArrayList

open class ReactInstanceManager(private val context: Context) {
    private val listeners = CopyOnWriteArrayList<ReactInstanceEventListener>()

    var currentReactContext: ReactContext? = null
        private set

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.add(listener)
    }

    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.remove(listener)
    }

    fun createReactContextInBackground() {
        UiThreadUtil.runOnUiThread(Runnable {
            val reactContext = ReactApplicationContext(context)
            currentReactContext = reactContext
            listeners.forEach { it.onReactContextInitialized(reactContext) }
        })
    }
}
