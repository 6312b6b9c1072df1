package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response

/**
 * A fatal JS exception is handled here and ends the chain; a soft one goes on.
 */
class FatalExceptionInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        // Missing json or a missing isFatal key counts as soft.
        if (chain.request.data.json?.optBoolean("isFatal") == true) {
            // Interceptors after this one never see a fatal exception.
            return Response(true)
        }
        return chain.proceed(chain.request)
    }
}
