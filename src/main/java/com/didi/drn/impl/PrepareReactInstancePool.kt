package com.didi.drn.impl

import com.didi.drn.api.pool.Pool
import com.facebook.react.ReactHost
import java.util.LinkedList

/**
 * Prewarmed React hosts waiting for a page; holds at most maxSize.
 */
class PrepareReactInstancePool(private val maxSize: Int = 1) : Pool<ReactHost> {
    private val mHosts = LinkedList<ReactHost>()

    @Synchronized
    override fun acquire(): ReactHost? = mHosts.pollFirst()

    @Synchronized
    override fun release(instance: ReactHost): Boolean {
        if (mHosts.size >= maxSize) return false
        return mHosts.add(instance)
    }

    @Synchronized
    override fun size() = mHosts.size

    @Synchronized
    override fun destroy(count: Int) {
        repeat(minOf(count, mHosts.size)) { mHosts.pollFirst()?.destroy("Pool destroy", null) }
    }
}
