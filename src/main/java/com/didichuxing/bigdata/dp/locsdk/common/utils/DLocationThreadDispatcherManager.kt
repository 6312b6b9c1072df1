/*
 * Keeps one registry of named thread dispatchers behind a single read-write lock, so that they can
 * be found, created, or all stopped and dropped at once.
 */
package com.didichuxing.bigdata.dp.locsdk.common.utils

import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.concurrent.read
import kotlin.concurrent.withLock

object DLocationThreadDispatcherManager {

    /**
     * Public so that inline code and outside code can hold the write lock across both the lookup
     * and the create.
     */
    val lock = ReentrantReadWriteLock()

    private val dispatchers = mutableMapOf<String, IThreadDispatcher>()

    fun getDispatcher(name: String): IThreadDispatcher? {
        lock.read { return dispatchers[name] }
    }

    fun createDispatcher(name: String): IThreadDispatcher {

        lock.writeLock().withLock {

            // Replaces any dispatcher already registered under the same name without stopping it.
            return DLocationThreadDispatcher(name).also { dispatchers[name] = it }
        }
    }

    // Looks up the dispatcher and creates it when missing, both under the write lock
    inline fun <reified T: IThreadDispatcher> getOrCreateDispatcher(name: String): T {

        var result: T

        lock.writeLock().lock()
        try {
            // Because the lock is reentrant, the nested read and write locks succeed; a registered
            // dispatcher that is not a T gets replaced.
            result = getDispatcher(name) as? T ?: createDispatcher(name) as T
        } finally {
            lock.writeLock().unlock()
        }

        return result
    }

    fun stopAllDispatchers() {
        lock.writeLock().withLock {

            dispatchers.values.forEach {

                it.stop()
            }

            // Clearing after stopping means later lookups return null until dispatchers are
            // created again.
            dispatchers.clear()
        }
    }
}
