package com.didi.onehybrid.util.gc

import java.util.concurrent.CopyOnWriteArrayList

/**
 * Runs its callbacks after each garbage collection, told by an unreachable sentinel being
 * finalized.
 */
object GcWatcher {
    private val sCallbacks = CopyOnWriteArrayList<Runnable>()

    init {
        // The sentinel is dropped at once, so the next collection finalizes it.
        Sentinel()
    }

    fun addCallback(callback: Runnable) {
        sCallbacks.addIfAbsent(callback)
    }

    private class Sentinel {
        protected fun finalize() {
            sCallbacks.forEach {
                try {
                    it.run()
                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }
            // A fresh unreferenced sentinel rearms the watch for the following collection.
            Sentinel()
        }
    }
}
