package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.util.Logger
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response

/**
 * Logs every JS exception, then passes it on.
 */
class ExceptionLogInterceptor : ExceptionInterceptor {
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        Logger.loge("ExceptionLogInterceptor", " JS exception: ${chain.request.data.exception.message}")
        // Always passes on, so logging never stops the exception's handling.
        return chain.proceed(chain.request)
    }
}
