/*
 * Generic contract for taking out, returning, counting and destroying pooled instances; acquire
 * may yield null.
 */
package com.didi.drn.api.pool

interface Pool<T> {

    fun acquire(): T?

    fun release(instance: T): Boolean

    fun size(): Int

    fun destroy(count: Int)
}
