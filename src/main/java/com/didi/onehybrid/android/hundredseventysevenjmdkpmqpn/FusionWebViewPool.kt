/*
 * Keeps reusable FusionBaseWebView instances and decides whether a released view goes back into
 * the pool. preInitWebView records whether pooling is allowed and schedules a one-shot idle task
 * on the calling thread's looper. With pooling off, that task builds a view and destroys it at
 * once. With pooling on and memory not low, it builds one view, seeds the pool through release and
 * registers GcTrimTask with GcWatcher. release resets a view's settings, clients, children and
 * context before the base pool takes it. Nothing is pooled until preInitWebView(true) has run.
 */
package com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn

import android.content.MutableContextWrapper
import android.os.Handler
import android.os.Looper
import android.os.MessageQueue.IdleHandler
import android.webkit.WebViewClient
import com.didi.onehybrid.FusionEngine
import com.didi.onehybrid.android.core.FusionBaseWebView
import com.didi.onehybrid.util.MemoryUtil
import com.didi.onehybrid.util.ViewUtil
import com.didi.onehybrid.util.gc.GcWatcher
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.pool.FusionPool
import kotlin.jvm.JvmStatic

object FusionWebViewPool : FusionPool<FusionBaseWebView>(4) {

    internal var TAG = "FusionWebViewPool"

    /**
     * This is set only through preInitWebView. While it is false, release pools nothing and
     * returns false.
     */
    @JvmStatic
    var isAllowPool: Boolean = false
        private set

    /**
     * The handler is built on the first call and then reused, so cancelPreInitWebView can remove
     * the same object that was added.
     */
    private var sIdleHandler: IdleHandler? = null

    /**
     * 提前预创建Pool对象
     */
    @JvmStatic
    fun preInitWebView(allowPool: Boolean) {
        isAllowPool = allowPool
        if (sIdleHandler == null) {
            sIdleHandler = object :IdleHandler{
                override fun queueIdle(): Boolean {
                    try {
                        //没开POOL时，创建一个实例后立即destroy掉
                        if (!allowPool) {
                            // With pooling off, a view is still created but destroyed at once, and
                            // the pool stays empty.
                            FusionEngine.getApplication()?.let {
                                FusionBaseWebView(it).destroy()
                            }
                        }
                        // When memory is low, seeding is skipped and GcTrimTask is not registered.
                        if (MemoryUtil.isLowMemory().not() && allowPool) {
                            FusionEngine.getApplication()?.let {
                                val webView = FusionBaseWebView(MutableContextWrapper(it))
                                webView.loadUrl(
                                    "<!DOCTYPE html>\n" +
                                            "<html>\n" +
                                            "    <head>\n" +
                                            "        <meta http-equiv=\"content-type\" content=\"text/html;charset=utf-8\">\n" +
                                            "        <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, minimum-scale=1.0, user-scalable=no\">\n" +
                                            "        <title>default</title>\n" +
                                            "    </head>\n" +
                                            "    <body>\n" +
                                            "\n" +
                                            "    </body>\n" +
                                            "</html>"
                                )
                                // The seeded view goes through this object's release, so it is
                                // reset and kept only if ViewUtil considers it recyclable.
                                FusionWebViewPool.release(webView)
                            }
                            // This is registered each time this branch runs, so GcTrimTask can
                            // check memory after garbage collection.
                            GcWatcher.addCallback(
                                GcTrimTask
                            )
                            FusionLog.log(
                                TAG,
                                "webView pool init finish ,size " + FusionWebViewPool.size()
                            )
                        }
                    } catch (e: Exception) {
                        // Exceptions are printed and swallowed rather than thrown into the looper.
                        e.printStackTrace()
                    }
                    // Returning false makes the queue drop this handler after one run.
                    return false
                }
            }
        }
        sIdleHandler?.let {
            // The calling thread must have a looper, and the task runs when its queue next goes
            // idle.
            Looper.myQueue().addIdleHandler(it)
        }
    }

    /**
     * 取消预创建
     */
    @JvmStatic
    fun cancelPreInitWebView() {
        sIdleHandler?.let {
            // This only matters before the handler has run, because after one run it is already
            // gone from the queue.
            Looper.myQueue().removeIdleHandler(it)
        }
    }

    /**
     * A view trimmed from the pool is destroyed on the main thread, as GC callbacks come on
     * another.
     */
    override fun onTrim(instance: FusionBaseWebView) {
        Handler(Looper.getMainLooper()).post { instance.destroy() }
    }

    override fun release(instance: FusionBaseWebView): Boolean {
        FusionLog.log(TAG, "recycle webView " + isAllowPool + "...")
        var recycle = false
        try {
            // A view that fails ViewUtil.isRecyclable, or any view while pooling is off, is left
            // unchanged, and the call returns false.
            if (ViewUtil.isRecyclable(instance) && isAllowPool) {
                val webSettings = instance.webSettings
                // The user agent goes back to the platform default so a custom one does not carry
                // over to the next user.
                webSettings.userAgentString = android.webkit.WebSettings.getDefaultUserAgent(instance.getContext())

                //还原默认使用的值
                webSettings.javaScriptEnabled = false
                webSettings.blockNetworkImage = false
                //让当前不再加载页面
                instance.stopLoading()
                //加载空白页
                instance.loadUrl("")
                //来恢复默认的 WebViewClient
                instance.webViewClient = WebViewClient()
                //来恢复默认的 WebChromeClient
                instance.webChromeClient = null
                //在放回缓存池之前，延后清除历史记录
                instance.postDelayed(ClearHistoryTask(instance), 100)
                // Child views are removed before pooling, so the next user gets the view without
                // them.
                instance.removeAllViews()
                (instance.context as? MutableContextWrapper)?.let { it.setBaseContext(it.applicationContext) }
                // The base pool takes the view only after the reset, and its result becomes the
                // return value.
                recycle = super.release(instance)
                FusionLog.log(
                    TAG,
                    "recycle webView  suc ..."
                )
            }
        } catch (e: Throwable) {
            // A failure thrown before the base release leaves the result false, so the view is not
            // reported as pooled.
            e.printStackTrace()
        }
        return recycle
    }
}
