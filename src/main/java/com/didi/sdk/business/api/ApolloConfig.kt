package com.didi.sdk.business.api

import android.content.Context

/**
 * Where the toggles come from: the server, the namespace, and the parameters that each fetch
 * sends (asked for anew on each fetch).
 */
class ApolloConfig private constructor(
    val context: Context?,
    val baseUrl: String,
    val namespace: String,
    val commonParams: () -> Map<String, Any?>
) {
    class Builder {
        private var context: Context? = null
        private var baseUrl = ""
        private var namespace = ""
        private var commonParams: () -> Map<String, Any?> = { emptyMap() }

        fun context(context: Context) = apply { this.context = context }
        fun baseUrl(baseUrl: String) = apply { this.baseUrl = baseUrl }
        fun namespace(namespace: String) = apply { this.namespace = namespace }
        fun commonParams(commonParams: () -> Map<String, Any?>) = apply { this.commonParams = commonParams }
        fun build() = ApolloConfig(context, baseUrl, namespace, commonParams)
    }
}
