package com.didi.onehybrid.util

import com.didi.onehybrid.android.core.FusionBaseWebView

object ViewUtil {
    /**
     * A web view can go back to the pool when no layout holds it and it was not destroyed.
     */
    fun isRecyclable(view: FusionBaseWebView): Boolean {
        // A view still in a layout cannot be added to another one.
        return view.parent == null && !view.isDestroyed
    }
}
