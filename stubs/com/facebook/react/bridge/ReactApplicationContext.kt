// Stand-in for the React Native fork's ReactApplicationContext (RN engine stand-in); the fork adds
// resolveContainer, which finds the container of a root view tag among those registered.
package com.facebook.react.bridge

import android.content.Context
import com.facebook.drn.api.RNContainer

open class ReactApplicationContext(base: Context) : ReactContext(base) {
    private val containers = HashMap<Int, RNContainer>()

    fun registerContainer(rootViewTag: Int, container: RNContainer) {
        containers[rootViewTag] = container
    }

    fun resolveContainer(rootViewTag: Int): RNContainer? = containers[rootViewTag]
}
