package com.didi.drn.exception

import com.didi.drn.exception.hundredseventysevennnzkkf.ExceptionInterceptor

/**
 * Registers the interceptors that handle JS exceptions, in the order they run.
 */
object ExceptionInterceptorManager {
    fun addInterceptor(interceptor: ExceptionInterceptor) {
        // Only adds; nothing here removes an interceptor.
        ExceptionDistributionCenter.addExceptionInterceptors(interceptor)
    }
}
