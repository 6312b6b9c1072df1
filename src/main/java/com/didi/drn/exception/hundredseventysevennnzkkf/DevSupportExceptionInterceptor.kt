/*
 * Exception-chain step that calls DRNEngine.ensureInit and then hands the unchanged request to the
 * next step.
 */
package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.DRNEngine
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response

internal class DevSupportExceptionInterceptor:ExceptionInterceptor{
    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val request = chain.request
        // This runs before proceed, so later steps run after the engine init call.
        DRNEngine.ensureInit()
        return chain.proceed(request)
    }
}
