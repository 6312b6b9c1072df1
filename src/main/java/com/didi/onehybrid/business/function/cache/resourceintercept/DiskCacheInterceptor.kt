/*
 * Looks up the request key in the disk cache and returns a hit tagged with cache type 2. On a miss
 * it proceeds down the chain and writes any non-null result back to disk under the same key.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.log.FusionLog

/**
 * 缓存拦截器，
 */
class DiskCacheInterceptor:WebResourceInterceptor{
    private val TAG = "DiskCacheInterceptor"
    override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {
        //获取当前次请求
        val request = chain.request()
        // An absent URL becomes an empty string, which is used only in the log messages.
        val url = request.url?.toString() ?: ""
        val key = request.key
        // A null or empty key skips the disk lookup and goes straight to the chain.
        if (!key.isNullOrEmpty()) {
            val fromCache = DiskCacheManager.get(key)
            if (fromCache != null) {
                fromCache.cacheType = 2
                FusionLog.log(TAG, "Disk cache is hit $url")
                return fromCache
            }
        }
        val proceed = chain.proceed(request)
        proceed?.let {
            FusionLog.log(TAG, "Disk Cache put ${request.url?.toString()} + key $key ")
            DiskCacheManager.put(key, proceed)
        }
        return proceed

    }
}
