package com.didi.onehybrid.api.core

import android.view.View

/**
 * A web view the hybrid engine hands out; view is the Android view to add to a layout.
 */
interface IWebView {
    /**
     * For the engine's own WebView, this is the web view itself.
     */
    val view: View
}
