package com.didi.onehybrid.api.wrapper

/**
 * A resource request made by a page.
 */
interface IWebResourceRequest : IOriginEntity {
    fun getUrl(): android.net.Uri?
    fun getUrlHost(): String?
    fun isForMainFrame(): Boolean
    fun isRedirect(): Boolean
    fun hasGesture(): Boolean
    /**
     * Each nullable getter may return null, and callers must check.
     */
    fun getMethod(): String?
    fun getRequestHeaders(): Map<String, String>?
    fun getRequestQuery(): Map<String, String>?
}
