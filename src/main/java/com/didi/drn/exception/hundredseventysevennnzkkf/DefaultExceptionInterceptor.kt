package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.util.TrackProvider
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response

/**
 * Tracks every JS exception, then passes it on.
 */
class DefaultExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val request = chain.request.data
        // "undefined" only when there is no container or page info; a missing pageUrl key gives
        // "".
        val pageUrl = request.drnView?.acquirePageInfo()?.optString("pageUrl") ?: "undefined"
        // Severity is "fatal" only when isFatal is true; a missing json or key counts as soft.
        TrackProvider.trackCustomError(
            pageUrl, "undefined", "undefined",
            request.json?.optString("name"), null, request.exception.message,
            "js", if (request.json?.optBoolean("isFatal") == true) "fatal" else "soft", request.json?.toString() ?: ""
        )
        return chain.proceed(chain.request)
    }
}
