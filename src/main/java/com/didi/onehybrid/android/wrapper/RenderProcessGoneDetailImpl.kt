/*
 * Adapts the platform renderer-exit details to the library interface, substituting fixed defaults
 * when no detail object is wrapped.
 */
package com.didi.onehybrid.android.wrapper

import android.annotation.SuppressLint
import android.webkit.RenderProcessGoneDetail

import com.didi.onehybrid.api.wrapper.IRenderProcessGoneDetail

class RenderProcessGoneDetailImpl(val origin: RenderProcessGoneDetail?) :
    IRenderProcessGoneDetail {
    /**
     * The API-level lint check is suppressed, so callers must not reach this on platforms lacking
     * these methods.
     */
    @SuppressLint("NewApi")
    override fun didCrash(): Boolean {
        return origin?.let { origin.didCrash() } ?: false
    }

    @SuppressLint("NewApi")
    override fun rendererPriorityAtExit(): Int {
        return origin?.let { origin.rendererPriorityAtExit() } ?: -1
    }

    override fun getOriginEntity(): Any? {
        return origin
    }
}
