package com.didi.drn.util

/**
 * A map that keeps its maxSize most recently used entries.
 */
open class FixedSizeCacheMap<K, V>(private val maxSize: Int) : LinkedHashMap<K, V>(16, 0.75f, true) {
    /**
     * Access order (true above) makes get count as use; the eldest entry goes once size exceeds
     * maxSize.
     */
    override fun removeEldestEntry(eldest: MutableMap.MutableEntry<K, V>?): Boolean = size > maxSize
}
