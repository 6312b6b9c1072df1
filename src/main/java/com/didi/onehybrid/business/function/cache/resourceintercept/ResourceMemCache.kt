package com.didi.onehybrid.business.function.cache.resourceintercept

import android.util.LruCache
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

/**
 * Memory cache of web resources, counted in entries.
 */
class ResourceMemCache(maxSize: Int) : LruCache<String, ICacheWebResource>(maxOf(maxSize, 1))
