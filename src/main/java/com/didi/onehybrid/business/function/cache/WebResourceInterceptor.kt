package com.didi.onehybrid.business.function.cache

import android.net.Uri
import com.didi.onehybrid.business.function.cache.resource.ICacheWebResource

/**
 * One step of a WebView's shouldInterceptRequest: answers from its cache or proceeds.
 */
interface WebResourceInterceptor {

    /**
     * An interceptor either returns its own answer or calls chain.proceed to hand the request on
     * to the next one.
     */
    fun intercept(chain: Chain): ICacheWebResource?

    /**
     * A resource request; key names it in the caches.
     */
    class Request(val url: Uri?, val key: String)

    interface Chain {
        fun request(): Request
        fun proceed(request: Request): ICacheWebResource?
    }

    /**
     * Runs the interceptors in order; past the last one, load fetches the resource.
     */
    class RealChain(
        private val interceptors: List<WebResourceInterceptor>,
        private val index: Int,
        private val request: Request,
        private val load: (Request) -> ICacheWebResource?
    ) : Chain {
        override fun request(): Request = request

        /**
         * Each proceed builds a new chain one index further, so an interceptor that never calls
         * proceed ends the chain there.
         */
        override fun proceed(request: Request): ICacheWebResource? {
            if (index >= interceptors.size) {
                return load(request)
            }
            // The next chain carries the request passed in, so an interceptor may swap it for all
            // later steps.
            return interceptors[index].intercept(RealChain(interceptors, index + 1, request, load))
        }
    }
}
