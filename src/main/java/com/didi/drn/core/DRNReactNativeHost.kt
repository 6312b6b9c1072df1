package com.didi.drn.core

import android.app.Application
import com.facebook.react.ReactNativeHost

/**
 * The React Native host that runs headless JS tasks.
 */
class DRNReactNativeHost(application: Application) : ReactNativeHost(application)
