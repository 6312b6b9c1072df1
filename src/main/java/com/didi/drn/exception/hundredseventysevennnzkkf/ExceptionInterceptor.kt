/*
 * Fixes the generic interceptor to Boolean responses over ExceptionRequest requests.
 */
package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.util.interceptor.Interceptor

interface ExceptionInterceptor:Interceptor<Boolean, ExceptionRequest>
