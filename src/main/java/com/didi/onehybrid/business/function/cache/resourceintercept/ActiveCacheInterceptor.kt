/*
 * Serves a request from the in-memory LRU cache when its key is present, and marks the hit with
 * cache type 5; otherwise it lets the rest of the chain produce the resource.
 */
package com.didi.onehybrid.business.function.cache.resourceintercept

import com.didi.onehybrid.business.function.cache.WebResourceInterceptor
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource
import com.didi.onehybrid.util.log.FusionLog

/**
 * 内存缓存，文件缓存都无型消息返回的时候，将缓存写入内存缓存
 */
class ActiveCacheInterceptor:WebResourceInterceptor {

    private val TAG = "ActiveCacheInterceptor"
  override fun intercept(chain: WebResourceInterceptor.Chain): ICacheWebResource? {
     val request = chain.request()
      val url = request.url?.toString()
      val key = request.key
      if(key.isNotEmpty()){
          val value = ActiveLruCacheManager.get(key)
          value?.let {
              FusionLog.log(TAG,"Activate cache is hit $url")
              value.cacheType = 5
              return value
          }

      }

      // On a miss, or when the key is empty, the chain supplies the result. A non-null result is
      // stored only under a non-empty key, so requests without a key are never kept in memory.
      val  response = chain.proceed(request)
      response?.let {
          if(key.isNotEmpty()){
              FusionLog.log(TAG,"Activate cache put $url")
              ActiveLruCacheManager.put(key,it)
          }
      }

      return response
  }
}
