package com.didi.onehybrid.util

import android.net.Uri

object UrlUtil {
    /**
     * Splits a url at its first '?': the part before it and the query after it (null without one).
     */
    fun splitUrl(url: String): Pair<String, String?> {
        val index = url.indexOf('?')
        // A url ending in '?' gives an empty query, not null.
        return if (index < 0) Pair(url, null) else Pair(url.substring(0, index), url.substring(index + 1))
    }

    /**
     * Parses "a=1&b=2" into a map, decoding each key and value.
     */
    fun parseQuery(query: String): Map<String, String> {
        val map = LinkedHashMap<String, String>()
        // Empty pairs from "&&" or a trailing '&' are skipped. A repeated key keeps its last
        // value, in its first-seen position.
        query.split('&').filter { it.isNotEmpty() }.forEach {
            val eq = it.indexOf('=')
            val key = if (eq < 0) it else it.substring(0, eq)
            // A pair without '=' maps its key to an empty value.
            val value = if (eq < 0) "" else it.substring(eq + 1)
            map[Uri.decode(key)] = Uri.decode(value)
        }
        return map
    }
}
