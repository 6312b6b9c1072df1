/*
 * Pool contract: acquire may return null, and release returns a Boolean result.
 */
package com.didi.onehybrid.api.pool

interface Pool<T> {

    fun acquire() : T?
    fun release(instance: T): Boolean;
    fun destroy(size: Int)
    fun size(): Int
}
