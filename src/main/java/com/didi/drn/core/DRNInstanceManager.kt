/*
 * Keeps a React host ready for page loads. prepareReactInstanceIfNeed builds a host from a preload
 * config only when the pool has none, adds a listener that marks its base bundle as loaded once
 * the React context initializes, and hands it to DRNInstanceCacheManager. getReactHost reuses a
 * cached host for the given info or builds one through the same shared helper. Only when that
 * host's loaded flag is already set does it report getEngineEnd and call the helper's
 * prepareReactInstance.
 */
package com.didi.drn.core

import android.app.Application
import android.content.Context
import android.os.SystemClock
import com.didi.drn.DRNEngine
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.instancepool.DRNInstanceCacheManager
import com.facebook.react.ReactHost
import com.facebook.react.ReactInstanceEventListener
import com.facebook.react.bridge.ReactContext
import com.facebook.react.runtime.DRNReactHostDelegate

object DRNInstanceManager {

    private const val TAG = "DRNInstanceManager"
    private val sDRNReactHostCreateHelper = DRNReactHostCreateHelper()

    internal fun prepareReactInstanceIfNeed() {
        // A prewarmed host already waits in the pool: nothing to build.
        if (DRNInstanceCacheManager.hasPreparedReactInstance()) {
            return
        }
        val baseBundleTmpConfig =
            DRNInstanceConfig.Builder().setBundleUrls(arrayOf("preload://bundle")).setType("PRELOAD").build()
        // The same temporary preload config fills both config slots, and the state starts as
        // UNKNOWN.
        val drnInstanceInfo = DRNInstanceInfo(baseBundleTmpConfig, baseBundleTmpConfig, DRNInstanceState.UNKNOWN, null, null, null)
        val context: Application? = DRNEngine.getApplication()
        // With no application available, nothing is built and the pool stays empty until a later
        // call.
        if (context != null) {
            val drnReactHost = sDRNReactHostCreateHelper.createReactHost(context, drnInstanceInfo) as DRNReactHostDelegate?

            if (drnReactHost != null) {
                drnReactHost.addReactInstanceEventListener(object : ReactInstanceEventListener {
                    override fun onReactContextInitialized(context: ReactContext) {
                        // 标记预加载完毕
                        drnReactHost.mBaseBundleLoad.compareAndSet(false, true)
                    }
                })
                DRNInstanceCacheManager.releasePrepareReactInstance(drnReactHost)
            }
        }
    }

    internal fun getReactHost(application: Context, info: DRNInstanceInfo): ReactHost? {
        info.performanceListener?.onPerformanceItem("getEngineStart", SystemClock.uptimeMillis())
        var drnReactHost: ReactHost? = DRNInstanceCacheManager.getCachedReactInstanceIfExist(info)
        if (drnReactHost == null) {
            drnReactHost = sDRNReactHostCreateHelper.createReactHost(application, info)
        }
        // A null host, or one that is not a DRNReactHostDelegate, counts as not loaded, so
        // getEngineEnd is skipped for it.
        val baseBundleLoaded = (drnReactHost as? DRNReactHostDelegate)?.mBaseBundleLoad?.get() ?: false
        if (baseBundleLoaded) {
            info.performanceListener?.onPerformanceItem("getEngineEnd", SystemClock.uptimeMillis())
            sDRNReactHostCreateHelper.prepareReactInstance(info)
        }
        return drnReactHost
    }

}
