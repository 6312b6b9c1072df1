// Stand-in for React Native's ReactContext (RN engine stand-in): the context of one JS instance.
package com.facebook.react.bridge

import android.content.Context
import android.content.ContextWrapper

open class ReactContext(base: Context) : ContextWrapper(base) {
    val catalystInstance = CatalystInstance()
}
