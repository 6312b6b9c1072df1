package com.didi.tools.ultron.integration

/**
 * The start-up framework's state: whether it runs, and whether it initializes asynchronously.
 * Nothing in this build starts it, so it reports neither.
 */
object PerformanceFramework {

    /**
     * Both answers are constant; nothing here holds state.
     */
    @JvmStatic
    fun isEnabled(): Boolean = false

    @JvmStatic
    fun isAsyncInit(): Boolean = false
}
