package com.didi.tools.ultron.integration

import android.content.Context

/**
 * The start-up framework's state: whether it runs, and whether it initializes asynchronously,
 * which the cached toggle decides at its start.
 */
object PerformanceFramework {

    @Volatile
    private var enabled = false

    @Volatile
    private var asyncInit = false

    @JvmStatic
    fun init(context: Context) {
        asyncInit = UltronUtils.isEnableAsync(context)
        enabled = true
    }

    @JvmStatic
    fun isEnabled(): Boolean = enabled

    @JvmStatic
    fun isAsyncInit(): Boolean = asyncInit
}
