package com.didi.onehybrid.util

/**
 * Memory state of this process.
 */
object MemoryUtil {
    private const val LOW_MEMORY_RATIO = 0.8f

    /**
     * True when the heap in use passes 80% of the most the process may use.
     */
    @JvmStatic
    fun isLowMemory(): Boolean {
        val runtime = Runtime.getRuntime()
        val used = runtime.totalMemory() - runtime.freeMemory()
        // With a 256 MB limit, this is true above 204.8 MB in use.
        return used > runtime.maxMemory() * LOW_MEMORY_RATIO
    }
}
