package com.didi.onehybrid.container

import android.content.Context
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn.FusionWebViewPool

/**
 * A page's web view; release hands it back to the pool, which keeps it only while it is reusable.
 */
open class FusionWebView(context: Context) : FusionBaseWebView(context) {

    /**
     * Passes on the pool's answer: true only when the pool kept this view.
     */
    fun release(): Boolean {
        return FusionWebViewPool.release(this)
    }
}
