// Stand-in for React Native's ReactHost (RN engine stand-in): one JS instance of the new
// architecture.
package com.facebook.react

import com.facebook.react.bridge.ReactContext

interface ReactHost {
    val currentReactContext: ReactContext?
    fun start()
    fun addReactInstanceEventListener(listener: ReactInstanceEventListener)
    fun removeReactInstanceEventListener(listener: ReactInstanceEventListener)
    fun destroy(reason: String, ex: Exception?)
}
