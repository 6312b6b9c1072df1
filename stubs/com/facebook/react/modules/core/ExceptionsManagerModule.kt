// Stand-in for React Native's ExceptionsManagerModule (RN engine stand-in): the native module that
// JS reports its errors to; with no red box here, the base only logs.
package com.facebook.react.modules.core

import android.util.Log
import com.facebook.react.bridge.ReadableMap
import com.facebook.react.devsupport.interfaces.DevSupportManager

open class ExceptionsManagerModule(protected val devSupportManager: DevSupportManager) {
    open fun reportException(data: ReadableMap?) {
        Log.e("ExceptionsManager", data?.getString("message") ?: "")
    }

    open fun canOverrideExistingModule(): Boolean = false
}
