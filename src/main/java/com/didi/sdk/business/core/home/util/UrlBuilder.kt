package com.didi.sdk.business.core.home.util

import android.net.Uri

/** Adds query parameters to a url. */
class UrlBuilder(private val url: String) {
    private val params = LinkedHashMap<String, String>()

    fun addParam(key: String, value: String): UrlBuilder {
        // A repeated key keeps its first position but takes the last value.
        params[key] = value
        return this
    }

    fun build(): String {
        val builder = Uri.parse(url).buildUpon()
        params.forEach { (key, value) -> builder.appendQueryParameter(key, value) }
        return builder.build().toString()
    }
}
