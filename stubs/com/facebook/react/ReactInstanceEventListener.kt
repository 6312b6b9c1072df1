// Stand-in for React Native's ReactInstanceEventListener (RN engine stand-in).
package com.facebook.react

import com.facebook.react.bridge.ReactContext

interface ReactInstanceEventListener {
    fun onReactContextInitialized(context: ReactContext)
}
