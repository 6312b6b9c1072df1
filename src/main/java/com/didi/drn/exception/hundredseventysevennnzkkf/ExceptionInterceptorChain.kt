/*
 * Chain type that pairs with ExceptionInterceptor, using Boolean responses and ExceptionRequest
 * requests.
 */
package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptorChain:Interceptor.Chain<Boolean, ExceptionRequest>
