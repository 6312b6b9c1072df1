package com.didi.sdk.business.core.broadorder

import com.didi.sdk.business.core.broadorder.model.BroadOrderStriveResult
import com.didi.sdk.business.core.broadorder.util.BroadCacheApollo
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Keeps the broadcast order the driver was grabbing when the app left the front, so that it can
 * be restored, and tells the order page of restores and results.
 */
class BroadOrderManager private constructor() {

    /** Hears the cached order's restore and its grab result. */
    interface Listener {
        fun onRestore(order: CachedOrder?)
        fun onResult(result: BroadOrderStriveResult)
    }

    /** A cached order; it expires after the toggle's cache time. */
    data class CachedOrder(val orderId: String, val cachedAtMs: Long = System.currentTimeMillis()) {
        /**
         * Checked against the toggle's current expire time on every read, so changing that time
         * re-judges orders already cached.
         */
        val isExpired: Boolean
            get() = System.currentTimeMillis() - cachedAtMs > BroadCacheApollo.getCacheExpireTimeMs()
    }

    /**
     * An inner class, so that postResult can reach the manager's listeners.
     */
    inner class Cache {
        @Volatile
        var order: CachedOrder? = null
            private set

        fun save(orderId: String) {
            // A new save replaces any earlier order and restarts its clock.
            order = CachedOrder(orderId)
        }

        /** Ends the cached grab with its result; the cache is emptied. */
        fun postResult(result: BroadOrderStriveResult) {
            // Cleared before the listeners hear, so a listener calling hasCachedOrder() sees no
            // order.
            order = null
            listeners.forEach { it.onResult(result) }
        }
    }

    private val listeners = CopyOnWriteArrayList<Listener>()
    private val cache = Cache()

    fun getCache(): Cache = cache

    fun hasCachedOrder(): Boolean = cache.order != null

    fun restoreOrder(order: CachedOrder?) {
        // Null is passed on as is; listeners must handle a restore with no order.
        listeners.forEach { it.onRestore(order) }
    }

    fun addListener(listener: Listener) {
        // A listener added twice is kept only once.
        listeners.addIfAbsent(listener)
    }

    fun removeListener(listener: Listener) {
        listeners.remove(listener)
    }

    companion object {
        private val INSTANCE = BroadOrderManager()

        @JvmStatic
        fun getInstance(): BroadOrderManager = INSTANCE
    }
}
