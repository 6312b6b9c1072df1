/*
 * Stores a process-wide context and shared parameters, then fronts bundle lookups. init registers
 * a lifecycle observer and launches one background coroutine that runs start, sync and stopPolling
 * in that order. Each lookup creates a fresh loader that answers through a callback.
 */
package com.draberio.bundle.manager

import android.content.Context
import androidx.lifecycle.ProcessLifecycleOwner
import com.didi.drn.download.pkg.utils.BundleUtils
import com.didi.drn.download.pkg.utils.exceptionHandler
import com.draberio.bundle.manager.core.BatchProcessor
import com.draberio.bundle.manager.core.BundleLoader
import com.draberio.bundle.manager.core.BundleStarter
import com.draberio.bundle.manager.core.BundleSyncer
import com.draberio.bundle.manager.model.DRNBundleResult
import com.draberio.bundle.manager.lifecycle.BundleLifecycleObserver
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

object DRNBundleManager {

    /**
     * Both lateinit fields throw if read before init assigns them.
     */
    internal lateinit var context: Context

    // 用于存储公共参数
    internal lateinit var commonParams: IBundleSDKParams

    /**
     * Must run before anything reads context or commonParams; each call adds another observer and
     * launches another coroutine.
     */
    fun init(context: Context, bundleSDKParams: IBundleSDKParams) {
        this.context = context
        this.commonParams = bundleSDKParams

        // 注册前后台切换监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(BundleLifecycleObserver())

        // 在后台协程中启动、同步并处理 bundle
        GlobalScope.launch(exceptionHandler) {
            // These steps run one after another; an exception goes to exceptionHandler and skips
            // the steps after it.
            BundleStarter.start()
            BundleSyncer().sync()
            BatchProcessor.stopPolling()
        }
    }

    fun getBundle(bundleName: String, callback: (DRNBundleResult) -> Unit) {
        BundleLoader().getBundle(bundleName, callback)
    }

    /**
     * Uses the context passed in here, not the stored one.
     */
    fun getBundlesPath(context: Context): String {
        return BundleUtils.getDRNBundlesPath(context)
    }

    fun getBaseBundle(callback: (DRNBundleResult) -> Unit) {
        BundleLoader().getBaseBundle(callback)
    }
}
