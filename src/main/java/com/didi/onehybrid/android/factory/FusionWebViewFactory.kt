/*
 * Hands out web views by first taking one from FusionWebViewPool and otherwise building a new one
 * on a MutableContextWrapper. A pooled view's wrapper was set back to the application context on
 * release, so it is pointed at the caller's context here.
 */
package com.didi.onehybrid.android.factory

import android.content.Context
import android.content.MutableContextWrapper
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.api.factory.IWebViewFactory
import com.didi.onehybrid.util.log.FusionLog

open class FusionWebViewFactory : IWebViewFactory {

    private val TAG = "FusionWebViewFactory"

    override fun createWebView(context: Context): IWebView {
        // A null result means no pooled view was handed out, and a fresh view is built below.
        val view = FusionWebViewPool.acquire()
        // 复用池中的实例时，把其上下文切换到当前的 context
        val mContext = view?.view?.context
        // Only a view built on a MutableContextWrapper can have its context changed; any other
        // view keeps its context.
        if (mContext != null && mContext is MutableContextWrapper) {
            mContext.baseContext = context
        }
        FusionLog.log(TAG, "web pool is hit " + (view != null))
        // New views also get a wrapper, so release can later swap their base context.
        return view ?: FusionBaseWebView(MutableContextWrapper(context))
    }
}
