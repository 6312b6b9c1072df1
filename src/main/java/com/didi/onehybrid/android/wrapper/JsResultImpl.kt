/*
 * Adapts the platform JavaScript dialog result to the library interface; confirm and cancel do
 * nothing when no result is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.webkit.JsResult

import com.didi.onehybrid.api.wrapper.IJsResult

class JsResultImpl(val origin: JsResult?) : IJsResult {
    override fun cancel() {
        this.origin?.cancel()
    }

    override fun confirm() {
        this.origin?.confirm()
    }

    override fun getOriginEntity(): Any? {
        return this.origin
    }


}
