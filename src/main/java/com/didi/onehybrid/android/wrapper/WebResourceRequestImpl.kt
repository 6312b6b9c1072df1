/*
 * Adapts the platform resource request to the library interface, answering getters from the
 * wrapped request, or with null or false when none is wrapped. Query parameters are split from the
 * full URL, parsed, and kept in a shared pool keyed by that URL for reuse.
 */
package com.didi.onehybrid.android.wrapper

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebResourceRequest

import com.didi.onehybrid.api.wrapper.IWebResourceRequest
import com.didi.onehybrid.util.UrlUtil
import com.didi.onehybrid.util.pool.QueryParamPool

class WebResourceRequestImpl(private val origin: WebResourceRequest?) : IWebResourceRequest {

    override fun getUrl(): Uri? {
        return this.origin?.getUrl()
    }

    override fun getUrlHost(): String? {
        return this.origin?.getUrl()?.host
    }

    override fun isForMainFrame(): Boolean {
        return this.origin?.isForMainFrame ?: false
    }

    override fun isRedirect(): Boolean {
        return this.origin?.isRedirect ?: false
    }

    override fun hasGesture(): Boolean {
        return this.origin?.hasGesture() ?: false
    }

    override fun getMethod(): String? {
        return this.origin?.method
    }

    override fun getRequestHeaders(): Map<String, String>? {
        return this.origin?.requestHeaders
    }

    @SuppressLint("NewApi")
    override fun getRequestQuery(): Map<String, String>? {
        try {
            this.origin?.url?.let { url ->
                // Parsed query parameters are cached per full url
                var query = QueryParamPool.getParamCache()[url.toString()]
                // An empty cached map counts as a miss and triggers a reparse.
                if (query == null || query.isEmpty()) {
                    val host =
                        UrlUtil.splitUrl(url.toString())
                    val second = host.second
                    // A URL without a query part leaves query as whatever the cache held, null or
                    // empty, and nothing is stored.
                    if (second != null && second.isNotEmpty()) {
                        val paramMap = UrlUtil.parseQuery(host.second!!)
                        query = paramMap
                        QueryParamPool.getParamCache()[url.toString()] =
                            paramMap
                    }
                }
                return query
            }
            return null
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
