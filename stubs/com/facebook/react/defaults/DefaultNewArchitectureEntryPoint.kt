// Stand-in for React Native's DefaultNewArchitectureEntryPoint (RN engine stand-in): no native
// libraries to load here, load() only marks the new architecture on.
package com.facebook.react.defaults

object DefaultNewArchitectureEntryPoint {
    var loaded = false
        private set

    @JvmStatic
    fun load() {
        loaded = true
    }
}
