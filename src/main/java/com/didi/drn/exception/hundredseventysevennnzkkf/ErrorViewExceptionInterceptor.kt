/*
 * Shows an error view for fatal exceptions and only logs soft ones. Either way it then passes the
 * request down the chain, so it never ends the chain early.
 */
package com.didi.drn.exception.hundredseventysevennnzkkf

import com.didi.drn.exception.delegate.DefaultErrorViewDelegate
import com.didi.drn.util.interceptor.Interceptor
import com.didi.drn.util.interceptor.Response
import com.didi.drn.util.Logger

class ErrorViewExceptionInterceptor : ExceptionInterceptor {
    private val TAG = "ErrorViewExceptionInter"

    override fun intercept(chain: Interceptor.Chain<Boolean, ExceptionRequest>): Response<Boolean> {
        val request = chain.request
        // A null json or a false value takes the soft branch.
        if(request.data.json?.getBoolean("isFatal") == true) {
            Logger.loge(TAG, "Fatal Error show ErrorView")
            // Prefers the view's own error view delegate. It falls back to
            // DefaultErrorViewDelegate when the view, its delegate or that delegate's result is
            // null.
            val delegate = request.data.drnView?.getDelegate()?.errorViewDelegate() ?: DefaultErrorViewDelegate()
            if (delegate != null) {
                request.data.drnView?.showErrorView(delegate) ?: Logger.loge(TAG, "ErrorViewDelegate is null")
            } else {
                Logger.loge(TAG, "ErrorViewDelegate is null")
            }
        } else {
            Logger.loge(TAG, "Soft Error not show ErrorView")
        }
        return chain.proceed(request)
    }
}
