package com.didi.onehybrid.android.core

import android.content.Context
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import com.didi.onehybrid.api.core.IWebView

/**
 * The engine's WebView: the one the pool and the factory hand out.
 */
open class FusionBaseWebView(context: Context) : WebView(context), IWebView {

    /**
     * Only destroy sets this flag, and nothing clears it.
     */
    var isDestroyed = false
        private set

    override val view: View
        get() = this

    val webSettings: WebSettings
        get() = settings

    /**
     * The flag is set before the platform destroy, so it is already true if that call throws.
     */
    override fun destroy() {
        isDestroyed = true
        super.destroy()
    }
}
