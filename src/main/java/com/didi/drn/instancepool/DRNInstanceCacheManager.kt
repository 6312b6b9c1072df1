/*
 * Keeps two process-wide pools behind one singleton: a pool of prepared ReactHost instances that
 * callers release into and take from, and a size-limited map of DRNInstanceInfo entries. Lookups
 * hand out a prepared host only in multi-module load mode and report the PRELOAD state when one is
 * found.
 */
package com.didi.drn.instancepool

import com.didi.drn.core.DRNInstanceConfig
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.datamodel.DRNInstanceState
import com.didi.drn.impl.PrepareReactInstancePool
import com.didi.drn.util.Logger
import com.facebook.react.ReactHost

object DRNInstanceCacheManager {
    private const val TAG = "DRNInstanceCacheManager"

    /** Placeholder value stored for every cached instance key. */
    internal val PRESENT = Any()
    /**
     * Constructed with a capacity of 5; every entry's value is the shared PRESENT marker.
     */
    private val sReactInstanceCachePool = ReactInstanceCachePool(5)
    private val sPrepareReactInstancePool = PrepareReactInstancePool()


    fun releasePrepareReactInstance(instance: ReactHost) {
        sPrepareReactInstancePool.release(instance)
    }

    fun hasPreparedReactInstance() = sPrepareReactInstancePool.size() > 0

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        sReactInstanceCachePool.cacheReactInstance(instance)
    }

    fun getCachedReactInstanceIfExist(info: DRNInstanceInfo): ReactHost? {
        // Any other load mode gets null without touching the prepared pool.
        if (info.config.loadMode == DRNInstanceConfig.DRNInstanceLoadMode.MULTI_MODULE) {
            val reatHost = sPrepareReactInstancePool.acquire()
            if(reatHost != null){
                // PRELOAD is reported only when a host was actually taken; an empty pool still
                // logs and returns null.
                info.engineStateListener?.onEngineState(DRNInstanceState.PRELOAD)
            }
            Logger.loge(TAG, "return prepare ReactInstance, $reatHost")
            return reatHost
        }
        return null
    }
}
