package com.didi.sdk.foundation.hybrid

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.didi.onehybrid.FusionEngine
import com.didi.sdk.foundation.hybrid.utils.WebViewUtils

/** Makes the fragments that show a web page in the app's hybrid web view. */
object WebFragmentFactory {
    private const val PARAM_URL = "url"

    @JvmStatic
    fun getWebFragment(url: String?): Fragment = WebFragment().apply {
        // The url goes in the arguments so that it survives the system recreating the fragment.
        arguments = Bundle().apply { putString(PARAM_URL, url) }
    }

    /**
     * Loads its url once its view is made, in a web view from the engine's pool; the web view is
     * torn down with the view.
     */
    class WebFragment : Fragment() {
        private var webView: WebView? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val view = FusionEngine.createWebView(inflater.context).view as WebView
            view.settings.javaScriptEnabled = true
            // A null or empty url loads nothing and leaves a blank page.
            arguments?.getString(PARAM_URL)?.takeIf { it.isNotEmpty() }?.let { view.loadUrl(it) }
            webView = view
            return view
        }

        override fun onDestroyView() {
            // Torn down while the view still exists. The field is cleared so the dead web view is
            // not held past its view.
            WebViewUtils.destroyWebView(webView)
            webView = null
            super.onDestroyView()
        }
    }
}
