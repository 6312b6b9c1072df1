package com.didi.onehybrid.util.pool

import java.util.Collections

/**
 * Parsed query maps by url, so a url's query is parsed once; the 64 most recently used are kept.
 */
object QueryParamPool {
    private const val MAX_SIZE = 64

    private val sParamCache: MutableMap<String, Map<String, String>> = Collections.synchronizedMap(
        object : LinkedHashMap<String, Map<String, String>>(16, 0.75f, true) {
            override fun removeEldestEntry(eldest: MutableMap.MutableEntry<String, Map<String, String>>?): Boolean {
                // Checked after each put: the 65th entry evicts the eldest.
                return size > MAX_SIZE
            }
        })

    fun getParamCache(): MutableMap<String, Map<String, String>> = sParamCache
}
