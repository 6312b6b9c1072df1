// Stand-in for React Native's ReactNativeHost (RN engine stand-in): owns one ReactInstanceManager.
package com.facebook.react

import android.app.Application

abstract class ReactNativeHost(protected val application: Application) {
    val reactInstanceManager: ReactInstanceManager by lazy { ReactInstanceManager(application) }
}
