package com.didi.onehybrid.util.pool

import com.didi.onehybrid.api.pool.Pool
import java.util.LinkedList

/**
 * A pool of at most maxSize instances; acquire takes the oldest one.
 */
open class FusionPool<T>(private val maxSize: Int) : Pool<T> {
    private val mInstances = LinkedList<T>()

    @Synchronized
    override fun acquire(): T? = mInstances.pollFirst()

    @Synchronized
    override fun release(instance: T): Boolean {
        // A full pool or an instance it already holds is refused, so one instance is never pooled
        // twice.
        if (mInstances.size >= maxSize || mInstances.contains(instance)) {
            return false
        }
        mInstances.addLast(instance)
        return true
    }

    @Synchronized
    override fun size(): Int = mInstances.size

    /**
     * Drops size instances.
     */
    override fun destroy(size: Int) {
        // Keeps size() minus size. For example, with 5 held, destroy(2) trims to 3, and a size
        // above 5 empties the pool.
        trimToSize(size() - size)
    }

    /**
     * Drops the oldest instances until at most size remain.
     */
    @Synchronized
    fun trimToSize(size: Int) {
        // A negative target trims to 0, and each dropped instance goes to onTrim.
        while (mInstances.size > maxOf(size, 0)) {
            onTrim(mInstances.pollFirst())
        }
    }

    protected open fun onTrim(instance: T) {}
}
