package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

/**
 * Memory cache of web resources, counted in bytes as MemorySizeCalculator sizes it.
 */
class ResourceMemCache(maxSize: Int) : LruCache<String, ICacheWebResource>(maxOf(maxSize, 1)) {
    /**
     * At least 1 per entry, so an empty resource still counts. The constructor likewise keeps
     * maxSize at least 1, since LruCache rejects a size of 0 or less.
     */
    override fun sizeOf(key: String, value: ICacheWebResource): Int = maxOf(value.data.size, 1)
}
