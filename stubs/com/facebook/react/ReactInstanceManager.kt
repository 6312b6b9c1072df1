// Stand-in for React Native's ReactInstanceManager (RN engine stand-in): creates the React context
// (no JS engine behind it) later on the main thread, as the real one does in the background, and
// tells the listeners.
package com.facebook.react

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContext
import java.util.concurrent.CopyOnWriteArrayList

open class ReactInstanceManager(private val context: Context) {
    private val listeners = CopyOnWriteArrayList<ReactInstanceEventListener>()

    var currentReactContext: ReactContext? = null
        private set
    private var startedCreatingInitialContext = false

    fun addReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.add(listener)
    }

    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) {
        listeners.remove(listener)
    }

    fun hasStartedCreatingInitialContext(): Boolean = startedCreatingInitialContext

    /** Only for the first context: a second call throws, as the real one asserts. */
    fun createReactContextInBackground() {
        check(!startedCreatingInitialContext) { "createReactContextInBackground should only be called once" }
        startedCreatingInitialContext = true
        Handler(Looper.getMainLooper()).post {
            val reactContext = ReactApplicationContext(context)
            currentReactContext = reactContext
            listeners.forEach { it.onReactContextInitialized(reactContext) }
        }
    }

    fun destroy() {
        listeners.clear()
        currentReactContext = null
    }
}
