package com.didi.onehybrid

import android.app.Application
import android.content.Context
import android.util.Log
import com.didi.onehybrid.android.factory.FusionWebViewFactory
import com.didi.onehybrid.android.hundredseventysevenjmdkpmqpn.FusionWebViewPool
import com.didi.onehybrid.api.core.IWebView
import com.didi.onehybrid.util.log.FusionLog
import com.didi.onehybrid.util.log.FusionLogger
import com.didi.onehybrid.util.memory.MemorySizeCalculator

/**
 * Hybrid engine entry: keeps the application, sizes the memory cache and prewarms the web view
 * pool.
 */
object FusionEngine {

    class Config {
        /**
         * 1 until init replaces it with the calculated cache size.
         */
        var memoryCacheSize: Int = 1
    }

    @JvmField
    val config = Config()

    private var sApplication: Application? = null
    private val sWebViewFactory = FusionWebViewFactory()

    /**
     * Returns null until init has run.
     */
    @JvmStatic
    fun getApplication(): Application? = sApplication

    @JvmStatic
    fun init(application: Application) {
        // The application is stored before the pool is prewarmed.
        sApplication = application
        FusionLog.init(object : FusionLogger {
            override fun fusionLog(logger: String) {
                Log.d("Fusion", logger)
            }
        })
        config.memoryCacheSize = MemorySizeCalculator(application).memoryCacheSize
        // Prewarming runs last, after logging and the cache size have been set.
        FusionWebViewPool.preInitWebView(true)
    }

    @JvmStatic
    fun createWebView(context: Context): IWebView = sWebViewFactory.createWebView(context)
}
