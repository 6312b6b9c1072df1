/*
 * Holds one process-wide ResourceMemCache, sized from the engine config, and checks its current
 * capacity on every access. A GC callback registered at initialization halves the capacity
 * whenever memory is low, so the cache shrinks under pressure. Once the capacity is 1 or less, get
 * and remove return early and put stores nothing.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.MemoryUtil
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.gc.GcWatcher

object ActiveLruCacheManager {
    private const val TAG = "ActiveLruCacheManager"
    init {
        // 发生GC且内存不足时，缓存容量减半
        GcWatcher.addCallback(Runnable {
            val size = maxSize()
            FusionLog.log(TAG,"GC happened, ActiveLruCacheManager size $size")
            // The size check stops the halving at 1: a capacity of 8 goes to 4, then 2, then 1
            // over three low-memory GCs, and then stays there.
            if(MemoryUtil.isLowMemory() && size > 1){
                resize(size/2)
                FusionLog.log(TAG,"ActiveLruCacheManager  resize ,size ${maxSize()}")
            }
        }
        )
    }

    /**
     * Created on first use, so the configured size is read only when the cache is first touched.
     */
    private val mLruCache: ResourceMemCache by lazy { ResourceMemCache(FusionEngine.config.memoryCacheSize) }
    fun get(key : String):ICacheWebResource?{
        if(mLruCache.maxSize() <= 1 || mLruCache.size() <= 0 ){
            return null
        }
        return mLruCache.get(key)

    }
    fun put(key:String,resource: ICacheWebResource){
        if(mLruCache.maxSize() <= 1){
            return
        }
        mLruCache.put(key,resource)
    }
    //通过key删除对应的内存缓存对象
    fun remove(key: String) {
        if (mLruCache.maxSize() <= 1 || mLruCache.size() <= 0
            || key.isEmpty()) return
        mLruCache.remove(key)
    }

    fun resize(maxSize: Int) {
        if (maxSize <= 0) {
            FusionLog.log(TAG," LruCache resize failed," +
                    " maxSize $maxSize")
            return
        }
        mLruCache.resize(maxSize)
    }

    fun maxSize() = mLruCache.maxSize()

}
