// Stand-in for the React Native fork's DRNReactHostDelegate (fork-only; RN engine stand-in): a
// ReactHost whose start() creates the React context, and mBaseBundleLoad, set once the base bundle
// has loaded.
package com.facebook.react.runtime

import android.content.Context
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.ReactInstanceManager
import com.facebook.react.bridge.ReactContext
import java.util.concurrent.atomic.AtomicBoolean

class DRNReactHostDelegate(context: Context) : ReactHost {
    @JvmField
    val mBaseBundleLoad = AtomicBoolean(false)
    private val manager = ReactInstanceManager(context)

    override val currentReactContext: ReactContext?
        get() = manager.currentReactContext

    override fun start() = manager.createReactContextInBackground()

    override fun addReactInstanceEventListener(listener: ReactInstanceEventListener) =
        manager.addReactInstanceEventListener(listener)

    override fun removeReactInstanceEventListener(listener: ReactInstanceEventListener) =
        manager.removeReactInstanceEventListener(listener)

    override fun destroy(reason: String, ex: Exception?) = manager.destroy()
}
