/*
 * Adapts the platform HTTP auth handler to the library interface, forwarding each call to the
 * wrapped handler and returning that handler unchanged on request.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.HttpAuthHandler

import com.didi.onehybrid.api.wrapper.IHttpAuthHandler

class HttpAuthHandlerImpl(val origin: HttpAuthHandler?) : IHttpAuthHandler {
    override fun useHttpAuthUsernamePassword(): Boolean {
        // Reports false when no handler is wrapped.
        return this.origin?.useHttpAuthUsernamePassword() ?: false
    }

    override fun cancel() {
        this.origin?.cancel()
    }

    override fun proceed(username: String?, password: String?) {
        this.origin?.proceed(username, password)
    }

    override fun getOriginEntity(): Any? {
        return this.origin
    }
}
