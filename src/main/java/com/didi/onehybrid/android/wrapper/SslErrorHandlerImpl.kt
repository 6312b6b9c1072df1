/*
 * Adapts the platform SSL error handler to the library interface; proceed and cancel are skipped
 * when no handler is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.SslErrorHandler

import com.didi.onehybrid.api.wrapper.ISslErrorHandler

class SslErrorHandlerImpl(val origin: SslErrorHandler?) : ISslErrorHandler {
    override fun proceed() {
        this.origin?.proceed()
    }

    override fun cancel() {
        this.origin?.cancel()
    }

    override fun getOriginEntity(): Any? {
        return this.origin
    }
}
