/*
 * Tears down web views by pausing page media, detaching the view from its parent and destroying
 * it; the fusion variant then also calls release. Both return false only when given null.
 */
package com.didi.sdk.foundation.hybrid.utils

import android.view.ViewGroup
import android.webkit.WebView
import com.didi.onehybrid.container.FusionWebView

class WebViewUtils {
    companion object {
        @JvmStatic
        fun destroyWebView(webView: WebView?): Boolean {
            return webView?.let {
                // Pause any playing audio and video elements before tearing the view down.
                it.loadUrl("javascript:(function(){Array.prototype.slice.call(document.getElementsByTagName('audio')).concat(Array.prototype.slice.call(document.getElementsByTagName('video'))).forEach(function(av){try{av.pause();}catch(e){console.log(e.stack);}});})();")
                it.clearFocus()
                (it.parent as? ViewGroup)?.removeView(it)
                it.removeAllViews()
                it.destroy()
                true
            } ?: false
        }

        @JvmStatic
        fun destroyFusionWebView(fusionWeb: FusionWebView?): Boolean {
            return fusionWeb?.let {
                destroyWebView(it)
                // Runs after destroyWebView, so release acts on an already destroyed view.
                it.release()
                true
            } ?: false
        }
    }
}
