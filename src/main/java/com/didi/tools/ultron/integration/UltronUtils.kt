/*
 * Decides whether Ultron starts in asynchronous mode from a boolean cached in SharedPreferences,
 * and keeps that cache in line with a remote Apollo toggle. isEnableAsync opens the preferences,
 * returns the cached value (true when nothing is stored) and registers two listeners. Later toggle
 * changes or cache loads copy the toggle into the preferences, so a change reaches callers only on
 * a later isEnableAsync call.
 */
package com.didi.tools.ultron.integration

import android.content.Context
import android.content.SharedPreferences

import com.didi.sdk.logging.Logger
import com.didi.sdk.logging.LoggerRegistry
import com.didichuxing.apollo.sdk.ApolloAPI
import com.didichuxing.apollo.sdk.observer.OnCacheLoadedListener
import com.didichuxing.apollo.sdk.observer.OnToggleStateChangeListener

internal object UltronUtils {
    private val logger: Logger = LoggerRegistry.getLogger("Ultron","ultron")
    @JvmStatic
    fun ultronIsAsyncInit() = PerformanceFramework.isEnabled() && PerformanceFramework.isAsyncInit()

    private const val ULTRON_SP_NAME = "ultron_sp"
    private const val TOGGLE_KEY = "ultron_lazy_init"
    private const val ENABLE_INIT_TYPE = "enable_init_type"
    /**
     * Both are assigned in isEnableAsync before the listeners that use them are registered, so
     * they are initialised whenever updateCacheFromApollo runs.
     */
    private lateinit var sp: SharedPreferences
    private lateinit var editor: SharedPreferences.Editor

    /**
     * 从缓存中获取是否异步化模式
     * @return true表示异步化模式；false表示同步初始化模式
     */
    internal fun isEnableAsync(context: Context): Boolean {
        sp = context.getSharedPreferences(ULTRON_SP_NAME, Context.MODE_PRIVATE)
        editor = sp.edit()
        val useSpCache = sp.getBoolean(ENABLE_INIT_TYPE, true)
        logger.info("use sp cache is $useSpCache")
        addApolloListener()
        return useSpCache
    }

    private fun addApolloListener() {
        //开关改变监听
        ApolloAPI.addToggleStateChangeListener(object :
            OnToggleStateChangeListener {
            override fun onStateChanged() {
                logger.info("apollo addToggleStateChangeListener execute...")
                updateCacheFromApollo()
            }
        })
        //阿波罗Listener
        ApolloAPI.addCacheLoadedListener(object :
            OnCacheLoadedListener {
            override fun onCacheAlreadyLoaded() {
                logger.info("apollo addCacheLoadedListener execute...")
                updateCacheFromApollo()
            }
        })
    }

    private fun updateCacheFromApollo() {
        val useSpCache = sp.getBoolean(ENABLE_INIT_TYPE, true)
        val isEnableAsync = ApolloAPI.getToggle(TOGGLE_KEY).allow()
        logger.info("apollo isEnableAsync cache is $isEnableAsync")
        logger.info("sp isEnableAsync cache is $useSpCache")
        // A write happens only on a mismatch. For example, nothing stored reads as true and the
        // toggle reports false, so false is committed and the next isEnableAsync returns false.
        if (useSpCache != isEnableAsync) {
            logger.info("after update sp cache:$isEnableAsync")
            editor.putBoolean(ENABLE_INIT_TYPE, isEnableAsync)
            editor.commit()
        }
    }
}
