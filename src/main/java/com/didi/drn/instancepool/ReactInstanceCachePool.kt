/*
 * Uses a fixed-size map as a set of DRNInstanceInfo entries, storing the shared PRESENT marker as
 * every value so only the keys carry meaning.
 */
package com.didi.drn.instancepool

import com.didi.drn.datamodel.BundleKey
import com.didi.drn.datamodel.DRNInstanceInfo
import com.didi.drn.util.FixedSizeCacheMap
import com.facebook.react.ReactInstanceManager

class ReactInstanceCachePool(private val maxSize: Int) :
    FixedSizeCacheMap<DRNInstanceInfo, Any>(maxSize) {

    fun cacheReactInstance(instance: DRNInstanceInfo) {
        // Caching an equal instance again replaces the value under the same key instead of adding
        // an entry.
        this[instance] = DRNInstanceCacheManager.PRESENT
    }

    /** Lookup by bundle key is not supported; always returns null. */
    fun acquireReactInstance(key: BundleKey): ReactInstanceManager? {
        return null
    }

}
