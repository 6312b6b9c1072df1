// Stand-in for SoLoader (RN engine stand-in; the registry's soloader is not taken): the engine
// has no native libraries here, init records the context.
package com.facebook.soloader

import android.content.Context

object SoLoader {
    var isInitialized = false
        private set

    @JvmStatic
    fun init(context: Context, nativeExopackage: Boolean) {
        isInitialized = true
    }
}
