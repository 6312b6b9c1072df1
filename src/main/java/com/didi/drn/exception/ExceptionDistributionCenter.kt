/*
 * Sends every exception request through one list of interceptors shared across the process. On
 * first use with an empty list, it installs the default, error-view and fatal interceptors in that
 * order. Each request is wrapped in a Request and handed to a chain that starts at index 0.
 */
package com.didi.drn.exception

import com.didi.drn.exception.hundredseventysevennnzkkf.DefaultExceptionInterceptor
import com.didi.drn.exception.hundredseventysevennnzkkf.ErrorViewExceptionInterceptor
import com.didi.drn.exception.hundredseventysevennnzkkf.ExceptionInterceptor
import com.didi.drn.exception.hundredseventysevennnzkkf.ExceptionRequest
import com.didi.drn.exception.hundredseventysevennnzkkf.FatalExceptionInterceptor
import com.didi.drn.exception.hundredseventysevennnzkkf.ExceptionInterceptorChainImpl
import com.didi.drn.util.interceptor.Request

object ExceptionDistributionCenter {


    private val exceptionInterceptorsList: ArrayList<ExceptionInterceptor> = ArrayList()


    fun handleException(e: ExceptionRequest) {
        // Defaults are added only while the list is empty. If any interceptor is registered before
        // the first exception, the three defaults are never installed.
        if (exceptionInterceptorsList.isEmpty()) {
            addExceptionInterceptors(DefaultExceptionInterceptor())
            addExceptionInterceptors(ErrorViewExceptionInterceptor())
            addExceptionInterceptors(FatalExceptionInterceptor())
        }
        val request = Request(e)
        val realInterceptorChain = ExceptionInterceptorChainImpl(exceptionInterceptorsList, 0, request)
        realInterceptorChain.proceed(request)
    }


    /**
     * Appends to the end of the list that the chain walks from index 0.
     */
    fun addExceptionInterceptors(strategy: ExceptionInterceptor) {
        exceptionInterceptorsList.add(strategy)
    }
}
