package com.didi.sdk.business.core.broadorder.cache

/** The ids of the orders the driver has won, newest last (the last 20). */
object OrderIdCache {
    private const val MAX = 20
    private val ids = ArrayDeque<String>()

    @JvmStatic
    @Synchronized
    fun save(orderId: String?) {
        // Null, empty and already-kept ids are skipped, so a repeated id keeps its place.
        if (orderId.isNullOrEmpty() || ids.contains(orderId)) return
        // At 20 ids the oldest is dropped: the 21st id pushes out the first.
        if (ids.size >= MAX) ids.removeFirst()
        ids.addLast(orderId)
    }

    @JvmStatic
    @Synchronized
    fun contains(orderId: String?): Boolean = ids.contains(orderId)
}
