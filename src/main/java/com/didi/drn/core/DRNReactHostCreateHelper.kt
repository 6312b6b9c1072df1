package com.didi.drn.core

import android.content.Context
import com.didi.drn.datamodel.DRNInstanceInfo
import com.facebook.react.ReactHost
import com.facebook.react.runtime.DRNReactHostDelegate

/**
 * Builds React hosts; a new host starts loading at once.
 */
internal class DRNReactHostCreateHelper {

    fun createReactHost(context: Context, info: DRNInstanceInfo): ReactHost? {
        // The application context is preferred so the host holds no activity; the given context is
        // used only when that is null.
        val host = DRNReactHostDelegate(context.applicationContext ?: context)
        host.start()
        return host
    }

    /**
     * A prewarmed host was taken: build the next one for the following page.
     */
    fun prepareReactInstance(info: DRNInstanceInfo) {
        // Only multi-module instances are refilled; a single-module page's host is not replaced.
        if (info.config.loadMode == DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE) {
            DRNInstanceManager.prepareReactInstanceIfNeed()
        }
    }
}
